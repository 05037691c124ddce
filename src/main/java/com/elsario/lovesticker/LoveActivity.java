/*
 * Shows the love sticker set as a grid: loadStickers decodes every drawable listed in
 * R.array.love_watsapp_stickers into an ImageItem, and ImageListAdapter renders them in gridView.
 * onCreate also makes the window full screen, loads the banner in adView and sets the title.
 * Tapping a cell starts FullLoveActivity with the tapped index as the "position" extra, then
 * showInterstitialAd requests a new interstitial that shows itself as soon as it loads.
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

public class LoveActivity extends BaseActivity {
    private ImageListAdapter adapter;
    private GridView gridView;
    AdView adView;
    InterstitialAd interstitialAd;
    TextView titleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid_activity_main);
        // Hides the status bar so the title, grid and banner use the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        titleText=findViewById(R.id.titleText);
        titleText.setText("Love Sticker");

        gridView = (GridView) findViewById(R.id.gridView);

        adapter = new ImageListAdapter(this, R.layout.grid_image_item, loadStickers());
        gridView.setAdapter(adapter);

        //intent send karvo
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(LoveActivity.this, FullLoveActivity.class);
                // Cells are added in array order, so position 3 is the fourth entry of
                // love_watsapp_stickers.
                intent.putExtra("position", position);
                startActivity(intent);
                // Runs after startActivity, so the ad loads while the new screen opens and appears
                // over whatever is in front when loading finishes.
                showInterstitialAd();
            }
        });
    }

    // Loads the sticker images for the grid
    private ArrayList<ImageItem> loadStickers() {
        ArrayList<ImageItem> imageItems = new ArrayList<>();
        TypedArray imgs = getResources().obtainTypedArray(R.array.love_watsapp_stickers);
        for (int i = 0; i < imgs.length(); i++) {
            // Every sticker is decoded up front, before the grid shows, so all bitmaps stay in
            // memory while the adapter holds them.
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), imgs.getResourceId(i, -1));
            // Titles follow the index, e.g. the third entry becomes "Image#2".
            imageItems.add(new ImageItem(bitmap, "Image#" + i));
        }
        // The framework pools TypedArray objects, so it is recycled once read and not touched
        // after this.
        imgs.recycle();
        return imageItems;
    }
    public void showInterstitialAd() {

        // A new ad object replaces interstitialAd on every call, so each tap starts a separate
        // load.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstial_adUnit));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdClicked(Ad ad) {

            }

            // Shows the ad as soon as it loads; onError is empty, so a failed load shows nothing
            // and is not retried.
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
