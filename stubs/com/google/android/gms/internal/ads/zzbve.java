// Stand-in for the Google Mobile Ads SDK internals (not available here): an empty adapter-creator object.
package com.google.android.gms.internal.ads;

public class zzbve {
}
