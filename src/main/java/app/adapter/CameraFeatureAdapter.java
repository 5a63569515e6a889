/*
 * Shows CpuInfoEntry name and value pairs as camera feature rows with alternating backgrounds. The
 * constructor stores the list and a LayoutInflater from the context. onCreateViewHolder inflates
 * row_camera_item, the holder finds its name and value views, and onBindViewHolder fills them for
 * one entry.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.deviceinfohw.R;
import app.model.CpuInfoEntry;

import java.util.ArrayList;

public class CameraFeatureAdapter  extends RecyclerView.Adapter<CameraFeatureAdapter.CameraFeatureViewHolder> {

    public ArrayList<CpuInfoEntry> features;
    public Context context;
    public LayoutInflater inflater;


    public CameraFeatureAdapter(Context context, ArrayList<CpuInfoEntry> features) {
        this.context = context;
        // Held by reference, so later changes to the list show once the adapter is notified.
        this.features = features;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public CameraFeatureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CameraFeatureViewHolder(inflater.inflate(R.layout.row_camera_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CameraFeatureViewHolder holder, int position) {
        CpuInfoEntry entry = features.get(position);
        // Appending an empty string turns the field into text for setText; a null field shows as
        // "null".
        holder.featureName.setText(entry.name+"");
        holder.featureValue.setText(entry.value+"");
        // Set on every bind since a recycled row keeps its old colour: position 4 gets colorDriver
        // and position 5 gets colorWhite.
        holder.itemView.setBackgroundColor(position%2==0?context.getResources().getColor(R.color.colorDriver):context.getResources().getColor(R.color.colorWhite));

    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    public class CameraFeatureViewHolder extends RecyclerView.ViewHolder {

        public TextView featureValue,featureName;

        public CameraFeatureViewHolder(View itemView) {
            super(itemView);
            featureName = itemView.findViewById(R.id.tv_camera_feature_name);
            featureValue = itemView.findViewById(R.id.tv_camera_feature_value);

        }
    }
}
