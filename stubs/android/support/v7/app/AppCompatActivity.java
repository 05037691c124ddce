// Stand-in for the support library's AppCompatActivity (no registry serves support v7 here):
// a plain Activity whose up navigation reaches onSupportNavigateUp.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
    public boolean onSupportNavigateUp() {
        // Always false; the support library first tries the parent activity.
        return false;
    }

    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }
}
