/*
 * Lists CpuInfoEntry name and value pairs as CPU feature rows, each laid out from row_cpu_item.
 * One LayoutInflater is fetched in the constructor and reused for every row. CpuFeatureViewHolder
 * looks up the two text views once per inflated row, so binding only sets their text and
 * background.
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

public class CpuFeatureAdapter extends RecyclerView.Adapter<CpuFeatureAdapter.CpuFeatureViewHolder> {

    public ArrayList<CpuInfoEntry> features;
    public Context context;
    public LayoutInflater inflater;

    public CpuFeatureAdapter(Context context,ArrayList<CpuInfoEntry>features) {
        this.context = context;
        this.features = features;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public CpuFeatureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CpuFeatureViewHolder(inflater.inflate(R.layout.row_cpu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CpuFeatureViewHolder holder, int position) {
        CpuInfoEntry entry = features.get(position);
        // Concatenating with an empty string makes text from whatever type the field holds; null
        // becomes the text "null".
        holder.featureName.setText(entry.name+"");
            holder.featureValue.setText(entry.value+"");
        // Alternates by position parity, so positions 0 and 2 get colorDriver and 1 and 3 get
        // colorWhite. It is reset on each bind because a recycled row keeps its previous colour.
        holder.itemView.setBackgroundColor(position%2==0?context.getResources().getColor(R.color.colorDriver):context.getResources().getColor(R.color.colorWhite));


    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    public class CpuFeatureViewHolder extends RecyclerView.ViewHolder {

       public TextView featureValue,featureName;

        public CpuFeatureViewHolder(View itemView) {
            super(itemView);
            featureName = itemView.findViewById(R.id.tv_cpu_feature_name);
            featureValue = itemView.findViewById(R.id.tv_cpu_feature_value);

        }
    }
}
