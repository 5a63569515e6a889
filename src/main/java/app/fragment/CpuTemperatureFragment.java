/*
 * Shows the CPU temperature in two ways: a one-row list read when the view is built, and a
 * thermometer with a text label animated by a TemperatureUpdater thread. readCpuTemperature runs
 * cat on thermal zone 0 and divides the millidegree reading by 1000. Both the list row and the
 * updater call it, so the value is read twice for each view creation. The updater writes
 * currentValue and currentTemp on this fragment and uses tempText and thermometer, which must be
 * assigned before it starts.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BasicInfoAdapter;
import app.model.InfoItem;

import com.ixnetro.deviceinfohw.R;
import com.ixnetro.deviceinfohw.views.Thermometer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CpuTemperatureFragment extends BaseFragment {
    public List<InfoItem> items = new ArrayList<>();
    public RecyclerView.LayoutManager layoutManager;
    public BasicInfoAdapter adapter;

    /**
     * The animation counter, stepped by TemperatureUpdater on its worker thread from 0 up to
     * currentTemp.
     */
    public int currentValue;
    public float currentTemp;
    public TextView tempText;
    public Thermometer thermometer;

    public CpuTemperatureFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument values are read and then dropped, so they change nothing in this fragment.
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cpu_temperature, container, false);
        activity.headingView.setText("CPU Temperature Information");
        RecyclerView recyclerView = view.findViewById(R.id.basicrec);
        items = new ArrayList<>();
        // For example, a reading of 45000 becomes 45.0 and is shown as "45.0°C". This row is not
        // refreshed afterwards.
        items.add(new InfoItem("CPU Temperature ", readCpuTemperature() + "°C"));

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new BasicInfoAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);

        // These lookups must come before updater.start(), because the updater's posted steps use
        // both views.
        tempText = view.findViewById(R.id.tempreature);
        thermometer = view.findViewById(R.id.thermometer);

        // The thread is not kept or stopped here. It ends by itself after counting up to the
        // temperature.
        final TemperatureUpdater updater = new TemperatureUpdater(this);
        updater.start();
        return view;
    }

    /**
     * Reads thermal zone 0 (in millidegrees) and returns degrees Celsius;
     * 51 when nothing is read, 0 on failure.
     */
    public static float readCpuTemperature() {
        Process process;
        try {
            process = Runtime.getRuntime().exec("cat sys/class/thermal/thermal_zone0/temp");
            // Waits for cat to exit, then reads only the first line of its output.
            process.waitFor();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String readLine = reader.readLine();
            reader.close();
            process.destroy();
            if (readLine != null) {
                // For example, "38500" / 1000 gives 38.5. A non-numeric line throws
                // NumberFormatException, which the catch below turns into 0.
                return Float.parseFloat(readLine) / 1000.0f;
            }
            return 51.0f;
        } catch (Exception e) {
            e.printStackTrace();
            return 0.0f;
        }
    }
}
