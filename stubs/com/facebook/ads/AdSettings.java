// Stand-in for the Facebook Audience Network SDK (not available here): test-device registration is a no-op.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}
