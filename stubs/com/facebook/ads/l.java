// Stand-in for an ad network's interstitial listener (there is no ad network here): loaded, error
// and four further events.
package com.facebook.ads;

public interface l {
    void a(a ad);

    void a(a ad, c error);

    void b(a ad);

    void c(a ad);

    void d(a ad);

    void e(a ad);
}
