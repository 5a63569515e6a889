/*
 * Shows InfoItem title and value pairs as rows of two text views with alternating background
 * colours. Rows are inflated with a LayoutInflater taken from the stored context, and the same
 * context supplies the colour resources when a row is bound.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.InfoItem;
import com.ixnetro.deviceinfohw.R;

import java.util.List;

public class BasicInfoAdapter  extends RecyclerView.Adapter<BasicInfoAdapter.BasicViewHolder> {

    public Context context;
    public List<InfoItem> infoItems;


    @Override
    public BasicViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.basiclistitems, viewGroup,false);
        return new BasicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BasicViewHolder basicViewHolder, int i) {
        basicViewHolder.typeText.setText(infoItems.get(i).title);
        basicViewHolder.detailText.setText(infoItems.get(i).value);
        // Even positions get colorDriver and odd ones colorWhite, so rows 0, 1, 2 come out
        // colorDriver, colorWhite, colorDriver. The colour is set on every bind because a recycled
        // row keeps its last background.
        basicViewHolder.itemView.setBackgroundColor(i%2==0?context.getResources().getColor(R.color.colorDriver):context.getResources().getColor(R.color.colorWhite));

    }

    @Override
    public int getItemCount() {
        return infoItems.size();
    }

    public BasicInfoAdapter(Context context, List<InfoItem> infoItems) {
        this.context = context;
        // The list is held by reference, not copied.
        this.infoItems = infoItems;
    }

    public class BasicViewHolder extends RecyclerView.ViewHolder {

        public TextView typeText,detailText;
        public BasicViewHolder(View itemView) {
            super(itemView);

            typeText = itemView.findViewById(R.id.type);
            detailText = itemView.findViewById(R.id.detail);

        }
    }
}
