package unnamed;

import android.content.Context;

/**
 * Asks the framework whether a permission is granted.
 */
public class PermissionChecker {
    public static int checkSelfPermission(Context context, String permission) {
        // Returns PERMISSION_GRANTED or PERMISSION_DENIED. Context.checkSelfPermission exists from
        // API 23 on.
        return context.checkSelfPermission(permission);
    }
}
