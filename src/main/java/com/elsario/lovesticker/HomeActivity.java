package com.elsario.lovesticker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import unnamed.BaseActivity;

/**
 * Menu screen. Each button opens one category, and a preloaded interstitial ad may be shown on the
 * way.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {

    ImageView loveButton,emojiButton,birthdayButton,girlButton,boyButton,coupleButton,candyButton,roseButton,teddyButton,favouriteButton;
    private InterstitialAd interstitialAd;
    AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492896);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The ad must exist before loadAd, which dereferences interstitialAd without a null check.
        interstitialAd = createInterstitialAd();
        // Preloads the ad so it can be ready by the time a button is tapped.
        loadAd();


        // Admob banner
        adView = (AdView)this.findViewById(R.id.adView);
        // This banner request is separate from the interstitial's request.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        loveButton = (ImageView)findViewById(R.id.btn_love);
        loveButton.setOnClickListener(this);

        emojiButton = (ImageView)findViewById(R.id.btn_emoji);
        emojiButton.setOnClickListener(this);

        birthdayButton = (ImageView)findViewById(R.id.btn_birthday);
        birthdayButton.setOnClickListener(this);

        girlButton = (ImageView)findViewById(R.id.btn_girl);
        girlButton.setOnClickListener(this);

        boyButton = (ImageView)findViewById(R.id.btn_boy);
        boyButton.setOnClickListener(this);

        coupleButton = (ImageView)findViewById(R.id.btn_couple);
        coupleButton.setOnClickListener(this);

        candyButton = (ImageView)findViewById(R.id.btn_candy);
        candyButton.setOnClickListener(this);

        roseButton = (ImageView)findViewById(R.id.btn_rose);
        roseButton.setOnClickListener(this);

        teddyButton = (ImageView)findViewById(R.id.btn_teddy);
        teddyButton.setOnClickListener(this);

        favouriteButton = (ImageView)findViewById(R.id.btn_favourite);
        favouriteButton.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // Every case starts its target activity first and then calls showInterstitialAd. The ad
        // appears only if its ad has finished loading.
        switch(v.getId()){
            case R.id.btn_love:
                startActivity(new Intent(this,LoveActivity.class));
                showInterstitialAd();
                break;
            case R.id.btn_emoji:
                startActivity(new Intent(this,EmojiActivity.class));
                showInterstitialAd();
                break;
            case R.id.btn_birthday:
                startActivity(new Intent(this,BirthdayActivity.class));
                showInterstitialAd();
                break;
            case R.id.btn_girl:
                startActivity(new Intent(this,GirlActivity.class));
                showInterstitialAd();
                break;
            case R.id.btn_boy:
                startActivity(new Intent(this,BoyActivity.class));
                showInterstitialAd();
                break;
            case R.id.btn_couple:
                startActivity(new Intent(this,CoupleActivity.class));
                showInterstitialAd();
                break;
            case R.id.btn_candy:
                startActivity(new Intent(this,CandyActivity.class));
                showInterstitialAd();
                break;
            case R.id.btn_rose:
                startActivity(new Intent(this,RoseActivity.class));
                showInterstitialAd();
                break;
            case R.id.btn_teddy:
                startActivity(new Intent(this,TeddyActivity.class));
                showInterstitialAd();
                break;
            case R.id.btn_favourite:
                startActivity(new Intent(this,FavouriteActivity.class));
                showInterstitialAd();
                break;

        }
    }
    /**
     * Builds the interstitial with its ad unit and a listener that preloads again after each close.
     * Open and click events are ignored.
     */
    private InterstitialAd createInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(2131689537));
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {
                // request the next ad once this one is done
                loadAd();
            }
        });
        return interstitialAd;
    }

    /**
     * Depends on interstitialAd already being assigned, because it is called from onCreate and from
     * the close callback.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Shows the interstitial. It does nothing while the ad is not loaded, so a
     * tap before loading finishes shows nothing.
     */
    private void showInterstitialAd() {
        // shows the preloaded ad only once it is ready
        if (interstitialAd != null && interstitialAd.isLoaded())
            interstitialAd.show();
    }

}
