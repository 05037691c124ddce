// Stand-in for an ad network's native ad (there is no ad network here): a load never completes,
// so the listener is never called.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
    }

    /**
     * Loads nothing and never calls the listener, unlike the real ad.
     */
    public void loadAd() {
    }
}
