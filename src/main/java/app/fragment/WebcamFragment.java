/*
 * Reads the default display's real metrics and refresh rate, plus the orientation from the current
 * configuration. It turns them into four InfoItem rows and binds those to the fragment_blank
 * RecyclerView through a BasicInfoAdapter. The values are read once per view creation and are not
 * refreshed while shown.
 */
package app.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BasicInfoAdapter;
import app.model.InfoItem;
import com.ixnetro.deviceinfohw.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the display's resolution, density, refresh rate and orientation.
 */
public class WebcamFragment extends BaseFragment {
    public List<InfoItem> items = new ArrayList<>();
    public BasicInfoAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blank, container, false);
        activity.headingView.setText("Display Information");
        RecyclerView recyclerView = view.findViewById(R.id.basicrec);

        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics measures the whole display, including areas taken by system bars, so the
        // resolution is the full panel size and not the app's usable area.
        display.getRealMetrics(metrics);

        // A new list on each onCreateView keeps repeated view creation from adding duplicate rows.
        items = new ArrayList<>();
        items.add(new InfoItem("Resolution", metrics.widthPixels + " X " + metrics.heightPixels));
        items.add(new InfoItem("Density", metrics.densityDpi + " dpi"));
        items.add(new InfoItem("Refresh Rate", display.getRefreshRate() + " Hz"));
        // Any orientation other than landscape, including undefined or square, is shown as
        // Portrait.
        items.add(new InfoItem("Orientation",
                getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "Landscape" : "Portrait"));

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BasicInfoAdapter(activity, items);
        recyclerView.setAdapter(adapter);
        return view;
    }
}
