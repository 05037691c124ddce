// Stand-in for an ad network's native ad view factory (there is no ad network here): it gives an
// empty view of the asked height.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    public enum Type {
        HEIGHT_300
    }

    public static View render(Context context, NativeAd ad, Type type) {
        // An empty view whatever the ad; the real one renders it.
        return new View(context);
    }
}
