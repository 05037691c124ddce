// Stand-in for an ad network's banner view (there is no ad network here): an empty view in the
// layout; a banner is asked for and none ever arrives.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Requests nothing; the real banner fetches and shows an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
