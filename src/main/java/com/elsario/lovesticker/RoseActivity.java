/*
 * Shows the rose sticker set as a grid built from R.array.rose_watsapp_stickers, with a banner in
 * adView, a full-screen window and the title "Rose Sticker". loadStickers turns each drawable into
 * an ImageItem for ImageListAdapter. A tap opens FullRoseActivity with the cell index in the
 * "position" extra, then showInterstitialAd starts a fresh interstitial load that displays the ad
 * the moment it arrives.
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

public class RoseActivity extends BaseActivity {
    private ImageListAdapter adapter;
    private GridView gridView;
    AdView adView;
    InterstitialAd interstitialAd;
    TextView titleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid_activity_main);

        // Removes the status bar for this window so the grid gets the full height.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // A default request with no targeting fills the banner from the layout's adView.
        adView.loadAd(adRequest);

        titleText=findViewById(R.id.titleText);
        titleText.setText("Rose Sticker");

        gridView = (GridView) findViewById(R.id.gridView);

        adapter = new ImageListAdapter(this, R.layout.grid_image_item, loadStickers());
        gridView.setAdapter(adapter);

        //intent send karvo
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(RoseActivity.this, FullRoseActivity.class);
                // The index matches array order, e.g. tapping the first cell sends 0.
                intent.putExtra("position", position);
                startActivity(intent);
                // The ad is requested only after the full-screen screen is launched, so it shows
                // on top of that screen once loaded.
                showInterstitialAd();
            }
        });
    }

    // Loads the sticker images for the grid
    private ArrayList<ImageItem> loadStickers() {
        ArrayList<ImageItem> imageItems = new ArrayList<>();
        TypedArray imgs = getResources().obtainTypedArray(R.array.rose_watsapp_stickers);
        for (int i = 0; i < imgs.length(); i++) {
            // Decoding happens for every entry before the adapter exists, so the whole set stays
            // in memory with the adapter.
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), imgs.getResourceId(i, -1));
            // Each title is built from the index, e.g. the fifth entry is "Image#4".
            imageItems.add(new ImageItem(bitmap, "Image#" + i));
        }
        // Pooled by the framework, so it must be recycled after the loop and not used again.
        imgs.recycle();
        return imageItems;
    }

    public void showInterstitialAd() {

        // Each call builds a new ad and drops the reference to the one from an earlier tap.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstial_adUnit));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdClicked(Ad ad) {

            }

            // The ad shows itself when loaded; onError is empty, so a failed load leaves nothing
            // on screen and nothing retries.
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
