// Stand-in for an ad network's load error (there is no ad network here).
package com.facebook.ads;

public class AdError {
}
