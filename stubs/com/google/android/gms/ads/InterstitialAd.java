// Stand-in for an ad network's full-screen ad (there is no ad network here): nothing ever loads,
// so isLoaded stays false and show has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        // Always false since nothing loads; the real one turns true once loaded.
        return false;
    }

    public void show() {
    }
}
