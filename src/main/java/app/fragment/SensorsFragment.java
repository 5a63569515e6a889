/*
 * Lists the name of every sensor the device reports, and loads an interstitial ad when the view is
 * built. onCreateView asks SensorManager for all sensor types, copies each name into a string list
 * and binds that list to a ListView through an ArrayAdapter. It then creates an
 * InterstitialAdManager and passes it a listener. The listener's only action is to show the ad
 * once it has loaded; its other callbacks are empty.
 */
package app.fragment;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.ixnetro.deviceinfohw.R;

import app.utils.InterstitialAdManager;

import java.util.ArrayList;
import java.util.List;

public class SensorsFragment extends BaseFragment {
    public ListView sensorList;
    public List<String> sensorNames;
    public List<Sensor> sensors;
    public SensorManager sensorManager;
    public ArrayAdapter<String> adapter;

    public InterstitialAdManager adManager;

    public SensorsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The argument values are read and dropped, so they have no effect.
        if(getArguments() != null){
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sensors, container, false);
        activity.headingView.setText("Sensor Information");

        sensorList = view.findViewById(R.id.sensorlist);
        sensorNames = new ArrayList<>();

        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);

        // Names are copied in the order the list returns them, and sensors that share a name still
        // get separate rows.
        sensors = sensorManager.getSensorList(Sensor.TYPE_ALL);
        for(int i=0;i<sensors.size(); i++){
            sensorNames.add(sensors.get(i).getName());
        }

        // Each row inflates sensorlistitems and puts the name into the TextView with id
        // R.id.sensor.
        adapter = new ArrayAdapter<>(getActivity(),R.layout.sensorlistitems,R.id.sensor,sensorNames);
        sensorList.setAdapter(adapter);

        // A new manager and ad are created on every onCreateView, so coming back to this screen
        // loads another ad.
        adManager=new InterstitialAdManager(getActivity());
        adManager.loadAd(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // show() runs only when the manager's current ad is loaded and not invalidated.
                if (adManager.isAdReady()) {
                    adManager.interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        return view;
    }
}
