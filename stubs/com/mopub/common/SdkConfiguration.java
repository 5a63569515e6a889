// Stand-in for the MoPub SDK (not available here): SDK settings built from an ad unit id (unused).
package com.mopub.common;

/**
 * Holds nothing; the Builder drops the ad unit id, unlike MoPub.
 */
public class SdkConfiguration {
    private SdkConfiguration() {
    }

    public static class Builder {
        public Builder(String adUnitId) {
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
