package com.elsario.lovesticker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import unnamed.AdRequest;
import unnamed.BaseActivity;
import unnamed.LoadingDialog;
import unnamed.LoadingListener;

/**
 * Splash screen shown for three seconds, which also preloads a dialog ad to show on the way out.
 */
public class SplashScreenActivity extends BaseActivity {
    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        loadingDialog = createLoadingDialog();
         // The ad must start loading now so it can be ready when the delay ends.
         loadAd();



        // The delay is fixed: after 3000 ms the app moves on whether or not the ad has loaded.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Nothing opens once the user has left the splash with Back.
                if (isFinishing()) {
                    return;
                }

                Intent intent = new Intent(SplashScreenActivity.this, StartActivity.class);
                startActivity(intent);
                // Despite its name, this shows the loaded ad; if the ad is not ready yet, nothing
                // is shown.
                dismissDialog();
                // Calling finish removes the splash from the back stack, so Back from
                // StartActivity does not return here.
                finish();

            }

        }, 3000);

    }

    private LoadingDialog createLoadingDialog() {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.setAdUnitId(getString(2131689537));
        loadingDialog.setListener(new LoadingListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {
                // Another ad is loaded after each close, so a later show always has a fresh one.
                loadAd();
            }
        });
        return loadingDialog;
    }

    private void loadAd() {
        loadingDialog.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Shows the ad only when one is loaded; a null or unloaded dialog is skipped.
     */
    private void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isLoaded()) {
            loadingDialog.show();
        }
    }
}
