/*
 * Shows a static about screen with fixed company, email, website, contact and version texts, plus
 * share and rate rows that each open the app's store page for the current package name. A banner
 * ad is requested only when a network is available and the configured ad network string contains
 * "ad" or "mp".
 */
package com.ixnetro.deviceinfohw.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdConfig;
import app.helper.AppHelper;

import com.ixnetro.deviceinfohw.R;

public class About_Activity extends AppCompatActivity {


    /**
     * Hands the back press to the dispatcher, which runs any registered callbacks or else falls
     * back to the default behavior of ending the activity.
     */
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    public TextView companyView;
    public TextView emailView;
    public TextView websiteView;
    public TextView contactView;
    public LinearLayout shareLayout;
    public LinearLayout rateLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        AppHelper.setStatusBarColor(this, R.color.colorPrimary);

        // With no connection, no banner request is made and the banner container stays as the
        // layout defines it.
        if (AppHelper.isNetworkAvailable(this)) {

            if (AdConfig.adNetwork.contains("ad") || AdConfig.adNetwork.contains("mp"))
                AppHelper.loadBannerAd(this, findViewById(R.id.banner_container), AdConfig.bannerAdUnitId, AdConfig.appKey, getString(R.string.FacebookNativeBannerId));

        }


        companyView = findViewById(R.id.company);
        emailView = findViewById(R.id.email);
        websiteView = findViewById(R.id.website);
        contactView = findViewById(R.id.contact);

        companyView.setText("Example Studio");
        emailView.setText("contact@studio.example");
        websiteView.setText("https://www.studio.example/");
        contactView.setText("https://www.studio.example/");


        shareLayout = findViewById(R.id.ll_share);
        // Share and rate build the same view intent from the store page URL plus this app's
        // package name, so both rows open the same page.
        shareLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(i);
            }
        });
        rateLayout = findViewById(R.id.ll_rate);
        rateLayout.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View view) {
                String packageName = getPackageName();
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
                startActivity(i);
            }
        });
        // The version shown is the fixed string below, not a value read from the package info.
        TextView versionText = findViewById(R.id.version);
        String version = "1.4";

        versionText.setText(version);

    }
}
