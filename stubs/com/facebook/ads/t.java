// Stand-in for an ad network's native ad listener (there is no ad network here): loaded, error and
// three further events.
package com.facebook.ads;

public interface t {
    void a(a ad);

    void a(a ad, c error);

    void b(a ad);

    void c(a ad);

    void d(a ad);
}
