// Stand-in for the Facebook Audience Network SDK (not available here): initialization is a no-op.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
