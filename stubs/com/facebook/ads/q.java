// Stand-in for an ad network's native ad (there is no ad network here): a load never completes,
// so the listener is never called.
package com.facebook.ads;

import android.content.Context;

public class q implements a {
    public q(Context context, String placementId) {
    }

    public void a(t listener) {
    }

    public void i() {
    }
}
