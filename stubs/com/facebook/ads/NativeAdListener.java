// Stand-in for an ad network's native ad listener (there is no ad network here): the shared
// events, and the ad's media download.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
