// Stand-in for an ad network's interstitial ad (there is no ad network here): a load never
// completes, so the listener is never called and nothing shows.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    /**
     * Loads nothing and never calls the listener, unlike the real ad.
     */
    public void loadAd() {
    }

    public void show() {
    }
}
