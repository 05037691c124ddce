/*
 * Home menu screen: onCreate renders a native ad, asks for storage and camera permissions,
 * preloads a Google interstitial and routes every button to onClick. Six icons open store pages
 * through ACTION_VIEW, the stickers and home buttons start StickerMainActivity or HomeActivity and
 * then request a Facebook interstitial, and the developer button opens a store developer page.
 * Back opens an exit dialog whose Quit starts ExitActivity, shows the preloaded interstitial if it
 * is ready and finishes. The preloaded ad in admobInterstitialAd reloads itself after every close.
 */
package com.elsario.lovesticker;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.elsario.lovesticker.sticker.StickerMainActivity;

import unnamed.BaseActivity;
import unnamed.PermissionChecker;
import unnamed.PermissionRequester;

public class StartActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created once in onCreate and shown only by showAdmobInterstitialAd from the Quit button.
     */
    private com.google.android.gms.ads.InterstitialAd admobInterstitialAd;

    ImageView birthdayIcon;
    ImageView carColorIcon;
    ImageView hairClipperIcon;
    ImageView stickerMakerIcon;
    ImageView equalizerIcon;
    ImageView fastChargingIcon;

    ImageView homeButton;
    ImageView developerButton;
    ImageView stickersButton;
    private NativeAd nativeAd;
    /**
     * Replaced with a fresh ad on each showInterstitialAd call.
     */
    InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Starts before the permission requests and view lookups; the rendered view is added
        // later, whenever the native ad finishes loading.
        loadNativeAd();

        // Runtime permissions only exist from Android M onward; older versions grant them when the
        // app is installed. Only one request can be open at a time and a later one is dropped, so
        // the first request that is made also asks for the camera, and no other follows it.
        boolean requested = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When both storage permissions are granted this branch does nothing and requested
            // stays false, so the camera check below decides.
            if (PermissionChecker.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && PermissionChecker.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            } else {
                // The camera is included with storage here, so a device missing only storage still
                // gets one dialog covering all three.
                String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                int requestCode = 10;
                // E.g. on a device with neither storage permission, this single request with code
                // 10 is the only one onCreate makes.
                PermissionRequester.requestPermissions(this, permissions, requestCode);
                requested = true;
            }
        }
        // This check runs on every version, and it requests write storage a second time alongside
        // the camera.
        if (!requested && PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // E.g. storage granted and camera denied: this asks for camera and write storage with
            // code 0.
            PermissionRequester.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            requested = true;
        }
        // Camera is requested with code 12 only while it is missing, the system would not show a
        // rationale and no request is open.
        if (!requested && PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                && !PermissionRequester.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            String[] permissions = new String[]{Manifest.permission.CAMERA};
            int requestCode = 12;
            PermissionRequester.requestPermissions(this, permissions, requestCode);
        }

        // These lookups need setContentView to have run, since activity_start supplies these ids.
        hairClipperIcon = (ImageView) findViewById(R.id.hairClipperIcon);
        carColorIcon = (ImageView) findViewById(R.id.carColorIcon);
        stickerMakerIcon = (ImageView) findViewById(R.id.stickerMakerIcon);
        equalizerIcon = (ImageView) findViewById(R.id.equalizerIcon);
        fastChargingIcon = (ImageView) findViewById(R.id.fastChargingIcon);
        birthdayIcon = (ImageView) findViewById(R.id.birthdayIcon);

        homeButton = (ImageView) findViewById(R.id.homeButton);
        developerButton = (ImageView) findViewById(R.id.developerButton);
        stickersButton = (ImageView) findViewById(R.id.stickersButton);

        // The ad must exist before it loads, because onBackPressed later relies on it through
        // showAdmobInterstitialAd.
        admobInterstitialAd = createAdmobInterstitialAd();
        loadAdmobInterstitialAd();

        // All nine views share this activity as their listener, and onClick tells them apart by
        // view id.
        stickersButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        developerButton.setOnClickListener(this);
        equalizerIcon.setOnClickListener(this);
        stickerMakerIcon.setOnClickListener(this);
        carColorIcon.setOnClickListener(this);
        hairClipperIcon.setOnClickListener(this);
        fastChargingIcon.setOnClickListener(this);
        birthdayIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // An id not listed falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.hairClipperIcon: {
                // Each store icon builds an ACTION_VIEW intent for a fixed store page, so any
                // installed app that handles the link may open it.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.hairclipper"));
                startActivity(i);
                break;
            }
            case R.id.carColorIcon: {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.carcolordrawing"));
                startActivity(i);
                break;
            }
            case R.id.stickerMakerIcon: {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.stickermakerforwhatsapp"));
                startActivity(i);
                break;
            }
            case R.id.equalizerIcon: {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.equalizer"));
                startActivity(i);
                break;
            }
            case R.id.fastChargingIcon: {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.fastcharging"));
                startActivity(i);
                break;
            }
            case R.id.birthdayIcon: {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.birthdaysongwithname"));
                startActivity(i);
                break;
            }
            // These cases have no braces, so they share one scope and need the distinct names
            // intent1, intent and intent2.
            case R.id.stickersButton:
                Intent intent1 = new Intent(StartActivity.this, StickerMainActivity.class);
                startActivity(intent1);
                // Starts a Facebook interstitial load after the next screen launches; its listener
                // logs errors and takes no action on load.
                showInterstitialAd();
                break;
            case R.id.homeButton:
                Intent intent = new Intent(StartActivity.this, HomeActivity.class);
                startActivity(intent);
                showInterstitialAd();
                break;
            case R.id.developerButton:
                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                intent2.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                startActivity(intent2);
                break;
        }
    }

    private void loadNativeAd() {
        // The unit id comes from R.string.fb_native_adUnit, and the listener reads nativeAd
        // through this field when rendering.
        nativeAd = new NativeAd(this, getString(R.string.fb_native_adUnit));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Renders with the HEIGHT_300 template and appends it to nativeContainer; since
                // loadNativeAd runs once per onCreate, one view is added per activity instance.
                View adView = NativeAdView.render(StartActivity.this, nativeAd, NativeAdView.Type.HEIGHT_300);
                LinearLayout nativeContainer = (LinearLayout) findViewById(R.id.nativeContainer);
                nativeContainer.addView(adView);
            }

            // Load errors are ignored, so the container keeps only what the layout put in it.
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });
        nativeAd.loadAd();
    }

    private com.google.android.gms.ads.InterstitialAd createAdmobInterstitialAd() {
        com.google.android.gms.ads.InterstitialAd admobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        // The unit id comes from a string resource given by its numeric id instead of an R
        // constant.
        admobInterstitialAd.setAdUnitId(getString(2131689537));
        admobInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {
                // Another ad is loaded after each close so the ad can be shown again later.
                loadAdmobInterstitialAd();
            }
        });
        // The listener is set before the ad is returned, so the first load in onCreate already
        // starts the reload-on-close cycle.
        return admobInterstitialAd;
    }

    private void loadAdmobInterstitialAd() {
        // A default request with no targeting; each call starts a network load that isLoaded later
        // reports on.
        admobInterstitialAd.loadAd(new AdRequest.Builder().build());
    }


    private void showAdmobInterstitialAd() {
        // An ad that is still loading or failed is skipped, so Quit goes on to ExitActivity
        // without an ad.
        if (admobInterstitialAd != null && admobInterstitialAd.isLoaded()) {
            admobInterstitialAd.show();
        }
    }

    public void showInterstitialAd() {

        // Each call builds and loads a new ad and drops the reference to any earlier one.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstial_adUnit));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // The error's string form is logged under the tag "ad"; nothing else reacts to a
                // failure.
                Log.d("ad", "" + adError);
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }
        });
        interstitialAd.loadAd();
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Cancelable, so Back or a tap outside closes the dialog and the user stays on this
        // screen.
        builder.setCancelable(true);
        builder.setMessage("Do you want to Exit?");

        builder.setPositiveButton("Quit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ExitActivity starts first, then the interstitial is shown on top, then this
                // activity finishes so Back from the exit screen does not return to the menu.
                Intent i = new Intent(StartActivity.this, ExitActivity.class);
                StartActivity.this.startActivity(i);
                showAdmobInterstitialAd();
                finish();
            }
        });

        builder.setNegativeButton("Rate Us", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent i = new Intent(Intent.ACTION_VIEW);

                // getPackageName points the store link at this app's own listing, whatever its
                // package is.
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id="
                        + getPackageName()));
                startActivity(i);
                // The toast shows right after the store opens, whether or not a rating is given.
                Toast.makeText(StartActivity.this, "Thank you for your Rating",
                        Toast.LENGTH_SHORT).show();
            }
        });

        AlertDialog alertDialog = builder.create();

        // The dialog takes the place of the default Back action, since super.onBackPressed is
        // never called, so Back alone never closes this screen.
        alertDialog.show();
    }
}
