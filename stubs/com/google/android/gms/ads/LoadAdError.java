// Stand-in for the Google Mobile Ads SDK (not available here): load failure description (loads never fail here).
package com.google.android.gms.ads;

public class LoadAdError {
    public String getMessage() {
        // Fixed text, whereas the SDK reports the actual failure message.
        return "Ad failed to load";
    }
}
