// Stand-in for the Google Mobile Ads SDK internals (not available here): the settings service behind zzbhv.c;
// every call is a no-op.
package com.google.android.gms.internal.ads;

import com.google.android.gms.dynamic.IObjectWrapper;

public class zzbgm {
    public void h4(zzbve adapterCreator) {
    }

    public void c() {
    }

    public void p2(String appId, IObjectWrapper wrapper) {
    }

    public void n4(zzbip parcel) {
    }
}
