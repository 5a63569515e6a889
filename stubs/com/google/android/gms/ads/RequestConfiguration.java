// Stand-in for the Google Mobile Ads SDK (not available here): request settings; -1 means not set.
package com.google.android.gms.ads;

public class RequestConfiguration {
    public int a = -1;
    public int b = -1;
}
