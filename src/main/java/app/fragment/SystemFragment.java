/*
 * Builds a one-time list of OS and build properties and shows them as title/value rows in a
 * RecyclerView through BasicInfoAdapter. The values come from android.os.Build, JVM system
 * properties and the default Locale. They are read once, when the view is created, and are not
 * refreshed. The shared heading is set through the inherited activity field.
 */
package app.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BasicInfoAdapter;
import app.model.InfoItem;

import com.ixnetro.deviceinfohw.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SystemFragment extends BaseFragment {
    public List<InfoItem> items = new ArrayList<>();
    public RecyclerView.LayoutManager layoutManager;
    public BasicInfoAdapter adapter;

    public SystemFragment() {
        new SimpleDateFormat("HH:mm");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument values are read and dropped, so they change nothing.
        if(getArguments() != null){
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_system, container, false);
        activity.headingView.setText("System Information");

        RecyclerView recView = view.findViewById(R.id.basicrec);
        items = new ArrayList<>();
        items.add(new InfoItem("Android Version", Build.VERSION.RELEASE));
        // Concatenating with "" turns the int level into text; for example, 33 becomes "33".
        items.add(new InfoItem("API Level", "" + Build.VERSION.SDK_INT));
        // Build.VERSION.SECURITY_PATCH is available from API level 23.
        items.add(new InfoItem("Security Patch Level", Build.VERSION.SECURITY_PATCH));
        items.add(new InfoItem("Bootloader", Build.BOOTLOADER));
        items.add(new InfoItem("Build ID", Build.ID));
        // System.getProperty returns null for an undefined key, so this row and the next two can
        // hold a null value.
        items.add(new InfoItem("Java VM", System.getProperty("java.vm.version")));
        items.add(new InfoItem("Kernal Version", System.getProperty("os.version")));
        items.add(new InfoItem("Kernal Architecture", System.getProperty("os.arch")));
        // The language name is given in the default locale's own language, for example "English"
        // for en.
        items.add(new InfoItem("Language", Locale.getDefault().getDisplayLanguage()));
        items.add(new InfoItem("Host", Build.HOST));

        // Declares that the RecyclerView's own size does not depend on its contents, which lets it
        // skip re-measuring when items change.
        recView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recView.setLayoutManager(layoutManager);

        adapter = new BasicInfoAdapter(getActivity(), items);
        recView.setAdapter(adapter);

        return view;
    }

}
