// Stand-in for the Google Mobile Ads SDK internals (not available here): the settings-manager singleton that
// Dashboard_Activity sets up by hand; it holds plain state and does nothing itself.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.RequestConfiguration;

public class zzbhv {
    private static final zzbhv instance = new zzbhv();

    public final Object b = new Object();
    public zzbgm c;
    public boolean d;
    public boolean e;
    public RequestConfiguration f = new RequestConfiguration();
    public zzbhr g;

    public static zzbhv a() {
        return instance;
    }

    public void c(Context context) {
        if (c == null) {
            c = new zzbgm();
        }
    }

    public String b() {
        return "stub-1";
    }
}
