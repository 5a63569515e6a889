// Stand-in for the Google Mobile Ads SDK internals (not available here): an empty marker stored in zzbhv.g.
package com.google.android.gms.internal.ads;

public class zzbhr {
    public zzbhr(zzbhv settingManager) {
    }
}
