// Stand-in for an ad network's ad, as its listeners receive it (there is no ad network here).
package com.facebook.ads;

public interface Ad {
}
