/*
 * Copies five string values from the static AppHelper.remoteConfig into the static AdConfig fields
 * in one pass. remoteConfig is used without a null check, so it must be assigned before
 * onConfigFetched runs, or the call throws a NullPointerException.
 */
package lib;

import app.ads.AdConfig;
import app.helper.AppHelper;

public class ConfigHandler {

    /**
     * Copies the remote config values into AdConfig. Each key is named after its AdConfig field;
     * until a fetch is activated the values are the defaults of res/xml/remote_config_defaults.xml.
     */
    public static void onConfigFetched() {
        AdConfig.adNetwork = AppHelper.remoteConfig.getString("adNetwork");
        AdConfig.interstitialAdUnitId = AppHelper.remoteConfig.getString("interstitialAdUnitId");
        AdConfig.bannerAdUnitId = AppHelper.remoteConfig.getString("bannerAdUnitId");
        AdConfig.appKey = AppHelper.remoteConfig.getString("appKey");
        AdConfig.secondaryAppKey = AppHelper.remoteConfig.getString("secondaryAppKey");
    }
}
