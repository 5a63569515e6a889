/*
 * Static, mutable ad settings: a network tag, AdMob unit ids for interstitial and banner ads, and
 * two app keys.
 */
package app.ads;

public class AdConfig {

    public static String adNetwork="fb";

    public static String interstitialAdUnitId="ca-app-pub-3940256099942544/1033173712";
    public static String bannerAdUnitId="ca-app-pub-3940256099942544/6300978111";

    public static String appKey="YOUR_APP_KEY";
    public static String secondaryAppKey="YOUR_SECONDARY_APP_KEY";
}
