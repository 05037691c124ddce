// Stand-in for an ad network's interstitial ad (there is no ad network here): a load never
// completes, so the listener is never called and nothing shows.
package com.facebook.ads;

import android.content.Context;

public class i implements a {
    public i(Context context, String placementId) {
    }

    public void a(l listener) {
    }

    public void a() {
    }

    public void b() {
    }
}
