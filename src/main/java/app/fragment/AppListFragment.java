/*
 * Shows the installed applications screen: it sets the activity heading, then fills a linear list
 * with AppCache.systemApps through AppListAdapter.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AppListAdapter;
import app.utils.AppCache;
import com.ixnetro.deviceinfohw.R;

public class AppListFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public AppListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_application, container, false);
        // activity has already been set by BaseFragment before this runs.
        activity.headingView.setText("Installed Applications");

        recyclerView=view.findViewById(R.id.rv_apps_list);
        // The adapter shares the cached list itself, so rows reflect what the cache holds when
        // they are bound; an empty list shows no rows.
        adapter=new AppListAdapter(activity, AppCache.systemApps);
        RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        return view;
    }

}
