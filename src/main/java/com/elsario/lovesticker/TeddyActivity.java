/*
 * Shows the teddy sticker set as a grid filled from R.array.teddy_watsapp_stickers, under the
 * title "Teddy Sticker", with a banner in adView and the window in full screen. loadStickers wraps
 * each decoded drawable in an ImageItem that ImageListAdapter draws. A tap starts
 * FullTeddyActivity carrying the tapped index as "position", and showInterstitialAd then loads a
 * new interstitial that displays itself once ready.
 */
package com.elsario.lovesticker;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.ImageItem;
import unnamed.ImageListAdapter;

public class TeddyActivity extends BaseActivity {
    private ImageListAdapter adapter;
    private GridView gridView;
    AdView adView;
    InterstitialAd interstitialAd;
    TextView titleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid_activity_main);

        // Drops the status bar so the grid and banner take the whole window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner gets a default request, loaded once per onCreate.
        adView.loadAd(adRequest);

        titleText=findViewById(R.id.titleText);
        titleText.setText("Teddy Sticker");

        gridView = (GridView) findViewById(R.id.gridView);

        adapter = new ImageListAdapter(this, R.layout.grid_image_item, loadStickers());
        gridView.setAdapter(adapter);

        //intent send karvo
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(TeddyActivity.this, FullTeddyActivity.class);
                // Positions follow array order, e.g. the second cell sends 1.
                intent.putExtra("position", position);
                startActivity(intent);
                // Called after the new screen is launched, so the ad, once loaded, appears over
                // it.
                showInterstitialAd();
            }
        });
    }

    // Loads the sticker images for the grid
    private ArrayList<ImageItem> loadStickers() {
        ArrayList<ImageItem> imageItems = new ArrayList<>();
        TypedArray imgs = getResources().obtainTypedArray(R.array.teddy_watsapp_stickers);
        for (int i = 0; i < imgs.length(); i++) {
            // The whole array is decoded here before the grid is shown, and the bitmaps stay
            // referenced by the adapter's items.
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), imgs.getResourceId(i, -1));
            // The title comes from the loop index, e.g. "Image#0" for the first sticker.
            imageItems.add(new ImageItem(bitmap, "Image#" + i));
        }
        // TypedArray instances are pooled, so this one is recycled once read and not used again.
        imgs.recycle();
        return imageItems;
    }

    public void showInterstitialAd() {

        // Every tap replaces interstitialAd with a newly built ad and starts a separate load.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstial_adUnit));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdClicked(Ad ad) {

            }

            // Displays the ad as soon as loading completes; onError does nothing, so a failed load
            // shows no ad and is not retried.
            @Override
            public void onAdLoaded(Ad ad) {
                ((InterstitialAd) ad).show();
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }
        });
        interstitialAd.loadAd();
    }
}
