// Stand-in for an ad network's full-screen ad listener (there is no ad network here): every
// callback is empty and may be overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }
}
