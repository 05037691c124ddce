package com.elsario.lovesticker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import unnamed.AdRequest;
import unnamed.BaseActivity;
import unnamed.LoadingDialog;
import unnamed.LoadingListener;

/**
 * Menu screen. Each button opens one category, and a preloaded dialog ad may be shown on the way.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {

    ImageView loveButton,emojiButton,birthdayButton,girlButton,boyButton,coupleButton,candyButton,roseButton,teddyButton,favouriteButton;
    private LoadingDialog exitDialog;
    AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492896);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The dialog must exist before loadAd, which dereferences exitDialog without a null check.
        exitDialog = createExitDialog();
        // Preloads the ad so it can be ready by the time a button is tapped.
        loadAd();


        // Admob banner
        adView = (AdView)this.findViewById(R.id.adView);
        // This banner request is separate from the dialog's request.
        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
        adView.a(adRequest);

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
        // Every case starts its target activity first and then calls hideExitDialog. The dialog
        // appears only if its ad has finished loading.
        switch(v.getId()){
            case R.id.btn_love:
                startActivity(new Intent(this,LoveActivity.class));
                hideExitDialog();
                break;
            case R.id.btn_emoji:
                startActivity(new Intent(this,EmojiActivity.class));
                hideExitDialog();
                break;
            case R.id.btn_birthday:
                startActivity(new Intent(this,BirthdayActivity.class));
                hideExitDialog();
                break;
            case R.id.btn_girl:
                startActivity(new Intent(this,GirlActivity.class));
                hideExitDialog();
                break;
            case R.id.btn_boy:
                startActivity(new Intent(this,BoyActivity.class));
                hideExitDialog();
                break;
            case R.id.btn_couple:
                startActivity(new Intent(this,CoupleActivity.class));
                hideExitDialog();
                break;
            case R.id.btn_candy:
                startActivity(new Intent(this,CandyActivity.class));
                hideExitDialog();
                break;
            case R.id.btn_rose:
                startActivity(new Intent(this,RoseActivity.class));
                hideExitDialog();
                break;
            case R.id.btn_teddy:
                startActivity(new Intent(this,TeddyActivity.class));
                hideExitDialog();
                break;
            case R.id.btn_favourite:
                startActivity(new Intent(this,FavouriteActivity.class));
                hideExitDialog();
                break;

        }
    }
    /**
     * Builds the dialog with its ad unit and a listener that preloads again after each close. Open
     * and click events are ignored.
     */
    private LoadingDialog createExitDialog() {
        LoadingDialog mExitDialog = new LoadingDialog(this);
        mExitDialog.setAdUnitId(getString(2131689537));
        mExitDialog.setAdListener(new LoadingListener() {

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
        return mExitDialog;
    }

    /**
     * Depends on exitDialog already being assigned, because it is called from onCreate and from
     * the close callback.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
        exitDialog.loadAd(adRequest);
    }

    /**
     * Despite the name, this shows the dialog. It does nothing while the ad is not loaded, so a
     * tap before loading finishes shows nothing.
     */
    private void hideExitDialog() {
        // shows the preloaded ad only once it is ready
        if (exitDialog != null && exitDialog.isLoaded())
            exitDialog.show();
    }

}
