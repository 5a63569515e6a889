/*
 * Shows a list of AppInfo records as rows, each with the app's label, package name and icon. The
 * constructor keeps the given list by reference and fetches a LayoutInflater once.
 * onCreateViewHolder inflates a row, AppViewHolder looks up its three views once per row, and
 * onBindViewHolder copies one record into them.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.AppInfo;
import com.ixnetro.deviceinfohw.R;

import java.util.ArrayList;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {

    public Context context;
    public ArrayList<AppInfo> apps;
    public LayoutInflater inflater;

    public AppListAdapter(Context context, ArrayList<AppInfo> aps) {
        this.context = context;
        // The list is not copied, so adding or removing entries later changes what the adapter
        // shows once it is notified.
        apps = aps;
        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppViewHolder(inflater.inflate(R.layout.install_app_list, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        // position runs from 0 to getItemCount() - 1, which is the size of the shared list.
        AppInfo appInfo = apps.get(position);
        holder.name.setText(appInfo.label);
        holder.packageName.setText(appInfo.packageName);
        holder.icon.setImageDrawable(appInfo.icon);

    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {

        public TextView name, packageName;
        public ImageView icon;

        public AppViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_app_icon);
            name = itemView.findViewById(R.id.tv_app_name);
            packageName = itemView.findViewById(R.id.tv_app_package_name);
        }
    }
}
