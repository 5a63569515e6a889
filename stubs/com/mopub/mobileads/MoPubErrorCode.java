// Stand-in for the MoPub SDK (not available here): reason an ad failed (never raised here).
package com.mopub.mobileads;

/**
 * Empty in this stub, unlike MoPub, which defines error codes.
 */
public enum MoPubErrorCode {
}
