// Stand-in for the Facebook Audience Network SDK (not available here): marker type for any ad object.
package com.facebook.ads;

public interface Ad {
}
