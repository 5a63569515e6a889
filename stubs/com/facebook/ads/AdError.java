// Stand-in for the Facebook Audience Network SDK (not available here): error passed to onError (never raised here).
package com.facebook.ads;

/**
 * This AdError carries no error code or message, unlike the SDK's, which exposes both.
 */
public class AdError {
}
