package unnamed;

import android.app.Activity;

/**
 * Superclass of every screen in com.elsario.lovesticker.
 */
public class BaseActivity extends Activity {
}
