// Stand-in for the Google Mobile Ads SDK internals (not available here): wraps a request configuration (unused).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.RequestConfiguration;

public class zzbip {
    public zzbip(RequestConfiguration configuration) {
    }
}
