// Stand-in for an ad network's full-screen ad (there is no ad network here): nothing ever loads,
// so isLoaded stays false and show has nothing to show.
package unnamed;

import android.content.Context;

public class LoadingDialog {
    public LoadingDialog(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setListener(LoadingListener listener) {
    }

    /** The same setter under the name HomeActivity uses. */
    public void setAdListener(LoadingListener listener) {
        setListener(listener);
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
