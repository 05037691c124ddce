package com.elsario.lovesticker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import unnamed.BaseActivity;

/**
 * Splash screen shown for three seconds, which also preloads an interstitial ad to show on the way
 * out.
 */
public class SplashScreenActivity extends BaseActivity {
    private InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        interstitialAd = createInterstitialAd();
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
                // This shows the loaded ad; if the ad is not ready yet, nothing is shown.
                showInterstitialAd();
                // Calling finish removes the splash from the back stack, so Back from
                // StartActivity does not return here.
                finish();

            }

        }, 3000);

    }

    private InterstitialAd createInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(2131689537));
        interstitialAd.setAdListener(new AdListener() {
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
        return interstitialAd;
    }

    private void loadAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Shows the ad only when one is loaded; a null or unloaded ad is skipped.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
