// Stand-in for an ad network's full-screen ad listener (there is no ad network here): every
// callback is empty and may be overridden.
package unnamed;

public abstract class LoadingListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }
}
