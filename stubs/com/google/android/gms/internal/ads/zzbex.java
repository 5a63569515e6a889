// Stand-in for the Google Mobile Ads SDK internals (not available here): flag reader; d.c.a(flag) returns the flag.
package com.google.android.gms.internal.ads;

public class zzbex {
    public static final zzbex d = new zzbex();

    public final Flags c = new Flags();

    public static class Flags {
        public boolean a(boolean flag) {
            return flag;
        }
    }
}
