/*
 * Builds the basic device information screen: label and value pairs taken from Build fields and
 * display metrics, shown in a list through BasicInfoAdapter. After the list is set up, it requests
 * an interstitial ad and shows it as soon as it loads. The list and the ad manager are rebuilt
 * each time onCreateView runs, so each new view starts from a fresh list and requests its own ad.
 */
package app.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BasicInfoAdapter;
import app.model.InfoItem;
import app.utils.InterstitialAdManager;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.ixnetro.deviceinfohw.R;

import java.util.ArrayList;
import java.util.List;

public class BasicInfoFragment extends BaseFragment {

    public RecyclerView.LayoutManager layoutManager;
    public List<InfoItem> infoItems = new ArrayList<>();
    public BasicInfoAdapter adapter;
    public InterstitialAdManager adManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view =  inflater.inflate(R.layout.fragment_blank, container, false);
        activity.headingView.setText("Basic Info");
        final RecyclerView recyclerView = view.findViewById(R.id.basicrec);

        ArrayList<InfoItem> itemList = new ArrayList<>();
        // infoItems and itemList are the same object, so the items added below end up in the list
        // handed to the adapter.
        infoItems = itemList;
        InfoItem item1 = new InfoItem("Device", Build.DEVICE);

        itemList.add(item1);

        //screen dimensions


        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Height comes first, so heightPixels 2340 and widthPixels 1080 read "2340 X 1080".
        String resolution = dm.heightPixels + " X " + dm.widthPixels;
        // xdpi and ydpi are physical pixels per inch, so dividing gives inches: 1080 / 400 = 2.7
        // and 2340 / 400 = 5.85.
        float widthInches = dm.widthPixels / dm.xdpi;
        float heightInches = dm.heightPixels / dm.ydpi;
        // Pythagoras on the two sides gives sqrt(2.7² + 5.85²) = sqrt(41.5125) ≈ 6.44, shown as
        // "6.44 inches". String.format uses the default locale, so the decimal separator can be a
        // comma.
        float diagonalInches =  (float)Math.sqrt((Math.pow (widthInches, 2) + Math.pow(heightInches, 2)));
        InfoItem item3 = new InfoItem("Screen Size",String.format("%.2f", diagonalInches) + " inches");
        itemList.add(item3);
        InfoItem item4 = new InfoItem("Screen Resolution", resolution);
        itemList.add(item4);
        InfoItem item5 = new InfoItem("Manufacturer", Build.MANUFACTURER);
        itemList.add(item5);
        InfoItem item6 = new InfoItem("Model", Build.MODEL);
        itemList.add(item6);
        InfoItem item7 = new InfoItem("Brand", Build.BRAND);
        itemList.add(item7);
        InfoItem item8 = new InfoItem("Board", Build.BOARD);
        itemList.add(item8);
        InfoItem item9 = new InfoItem("Hardware", Build.HARDWARE);
        itemList.add(item9);
        InfoItem item10 = new InfoItem("Version", Build.VERSION.RELEASE);
        itemList.add(item10);
        InfoItem item11 = new InfoItem("Fingerprint", Build.FINGERPRINT);
        itemList.add(item11);
        InfoItem item12 = new InfoItem("Host", Build.HOST);
        itemList.add(item12);
        InfoItem item13 = new InfoItem("Type", Build.TYPE);
        itemList.add(item13);
        InfoItem item14 = new InfoItem("User", Build.USER);
        itemList.add(item14);

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The screen's dots per inch, so a 440 dpi screen shows as "440Dpi".
        int densityDpi = getResources().getDisplayMetrics().densityDpi;
        InfoItem dpi  = new InfoItem("Screen Density",densityDpi + "Dpi");
        itemList.add(dpi);




        // This setting holds here because the list does not change after it is handed to the
        // adapter.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BasicInfoAdapter(getActivity(), infoItems);
        recyclerView.setAdapter(adapter);



        // A new manager is created on each onCreateView, so another ad is requested every time the
        // view is created.
        adManager = new InterstitialAdManager(getActivity());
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
                // The ad is shown only if the manager reports it ready. The other callbacks take
                // no action, so a load error leaves the screen as it is.
                if (adManager.isAdReady()){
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
