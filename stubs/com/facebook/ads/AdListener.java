// Stand-in for an ad network's ad listener (there is no ad network here): the events that the
// interstitial and native listeners share.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
