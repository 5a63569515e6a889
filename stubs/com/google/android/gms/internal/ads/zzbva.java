// Stand-in for the Google Mobile Ads SDK internals (not available here): shared instance in b; a() is a no-op.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzbva {
    public static zzbva b;

    public void a(Context context, String appId) {
    }
}
