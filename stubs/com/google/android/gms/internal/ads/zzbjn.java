// Stand-in for the Google Mobile Ads SDK internals (not available here): flag setup is a no-op; i3 is the
// "initialization available" flag, always on.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzbjn {
    public static final boolean i3 = true;

    public static void a(Context context) {
    }
}
