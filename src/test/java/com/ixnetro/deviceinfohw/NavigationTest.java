/*
 * Tests where the dashboard's clicks lead. The sheet's cards and the section cards start
 * Main_Activity, whose heading names the section. The other cards share, open store pages, rate,
 * or open the about and sensor screens. When the ad network is "ad", an interstitial shows before
 * a section opens. A native banner error falls back to a banner view. AdConfig.adNetwork is
 * static, so tests that change it are undone after each test.
 */
package com.ixnetro.deviceinfohw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ixnetro.deviceinfohw.Activities.About_Activity;
import com.ixnetro.deviceinfohw.Activities.Dashboard_Activity;
import com.ixnetro.deviceinfohw.Activities.Main_Activity;
import com.ixnetro.deviceinfohw.Activities.SensorTesting_Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdConfig;
import app.ads.NativeBannerAdListener;
import common.helpers.StyledDialog;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    private static final String LISTING = "http://play.google.com/store/apps/details?id=com.ixnetro.deviceinfohw";
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetAdNetwork() {
        // Set back to "fb" so a network chosen by one test does not carry into the next.
        AdConfig.adNetwork = "fb";
    }

    private Dashboard_Activity start() throws Exception {
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        return (Dashboard_Activity) Screens.start(new Intent(app, Dashboard_Activity.class));
    }

    private static Intent click(Dashboard_Activity dashboard, int id) {
        dashboard.findViewById(id).performClick();
        // Null when the click started no activity, as when it opened a dialog or showed an ad
        // first.
        return shadowOf(dashboard).getNextStartedActivity();
    }

    private static String headingOf(Intent main) throws Exception {
        assertEquals(Main_Activity.class.getName(), main.getComponent().getClassName());
        // The intent is started for real, so the heading comes from the section as it opens.
        return ((Main_Activity) Screens.start(main)).headingView.getText().toString();
    }

    @Test
    public void sheetAndSectionCardsOpenTheirSections() throws Exception {
        Dashboard_Activity dashboard = start();
        // Exactly one banner view has been put into the container by the time the dashboard is
        // visible.
        assertEquals(1, ((ViewGroup) dashboard.findViewById(R.id.banner_container)).getChildCount());

        int[] sheetCards = {R.id.system, R.id.soc};
        String[] headings = {"System Information", "CPU Information"};
        for (int i = 0; i < sheetCards.length; i++) {
            dashboard.findViewById(R.id.dashboard).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            // Each card in the sheet must also close the sheet.
            sheet.findViewById(sheetCards[i]).performClick();
            assertFalse(sheet.isShowing());
            assertEquals(headings[i], headingOf(shadowOf(dashboard).getNextStartedActivity()));
        }
        assertEquals("Basic Info", headingOf(click(dashboard, R.id.card_android_info)));
        assertEquals("Installed Applications", headingOf(click(dashboard, R.id.card_installed_apps)));
    }

    @Test
    public void loadedInterstitialShowsBeforeTheSectionOpens() throws Exception {
        AdConfig.adNetwork = "ad";
        Dashboard_Activity dashboard = start();
        InterstitialAd loaded = dashboard.interstitialAd;
        assertNotNull(loaded);

        // The loaded ad shows instead of an immediate start; the section starts only once the main
        // looper runs the ad's callbacks.
        assertNull(click(dashboard, R.id.card_battery_info));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Battery Information", headingOf(shadowOf(dashboard).getNextStartedActivity()));
        assertNotNull(dashboard.interstitialAd);
        // By then a fresh interstitial has replaced the one that was shown.
        assertNotSame(loaded, dashboard.interstitialAd);
    }

    @Test
    public void cardsShareRateAndOpenStorePagesAboutAndShakeTest() throws Exception {
        Dashboard_Activity dashboard = start();

        // Sharing wraps a send intent in a chooser, and the shared text carries the listing link.
        Intent chooser = click(dashboard, R.id.share_app);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(LISTING));

        Intent store = click(dashboard, R.id.more_apps);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", store.getDataString());

        // Rating opens a dialog rather than an activity.
        assertNull(click(dashboard, R.id.play_rating));
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating instanceof StyledDialog && rating.isShowing());
        ((RatingBar) rating.findViewById(R.id.rating_bar)).setRating(4);
        // Submitting with four stars closes the dialog and opens the listing.
        rating.findViewById(R.id.btn_submit).performClick();
        assertFalse(rating.isShowing());
        assertEquals(LISTING, shadowOf(dashboard).getNextStartedActivity().getDataString());

        assertEquals(About_Activity.class.getName(), click(dashboard, R.id.about_app).getComponent().getClassName());
        assertEquals(SensorTesting_Activity.class.getName(), click(dashboard, R.id.card_sensor).getComponent().getClassName());
    }

    @Test
    public void nativeBannerErrorFallsBackToAnAdMobBanner() throws Exception {
        Dashboard_Activity dashboard = start();
        LinearLayout container = new LinearLayout(dashboard);
        NativeBannerAd ad = new NativeBannerAd(dashboard, "placement");

        // onError is called directly, so no network is needed; the listener must put a banner view
        // into the container instead.
        new NativeBannerAdListener(container, dashboard, AdConfig.bannerAdUnitId, ad).onError(ad, new AdError());

        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
    }
}
