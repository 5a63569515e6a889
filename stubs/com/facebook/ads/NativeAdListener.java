// Stand-in for the Facebook Audience Network SDK (not available here): callbacks for native (banner) ads.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
