package unnamed;

import android.app.Activity;

/**
 * Runtime permission requests, passed on to the framework's own calls.
 */
public class PermissionRequester {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // The answer arrives in onRequestPermissionsResult with the same requestCode. Both methods
        // need API 23.
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
