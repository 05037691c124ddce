// Stand-in for an ad network's interstitial listener (there is no ad network here): the shared
// events, and the ad's display and dismissal.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
