/*
 * Full-screen screen whose back press closes it along with the activities beneath it that share
 * its affinity.
 */
package com.elsario.lovesticker;

import android.os.Bundle;
import android.view.WindowManager;

import unnamed.BaseActivity;

public class ExitActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492893);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super already finishes this one; this also ends those below it.
        finishAffinity();
    }

}
