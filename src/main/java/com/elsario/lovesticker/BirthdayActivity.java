/*
 * Shows a full-screen grid of sticker images decoded from an array resource, titled "Birthday
 * Sticker", with a banner ad. A tap opens FullImageActivity with the tapped position, then
 * showInterstitialAd builds a new interstitial that shows itself once it has loaded.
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

public class BirthdayActivity extends BaseActivity {
    AdView adView;
    /**
     * Replaced by a new instance on every tile tap.
     */
    InterstitialAd interstitialAd;
    TextView titleView;

    private GridView gridView;
    private ImageListAdapter adapter;  // The adapter to manage the ImageView data
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout resource that must contain the adView, grid and top_title views looked up below,
        // or findViewById returns null and the calls on them throw.
        setContentView(2131492897);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Admob banner
        adView = (AdView)this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner loads asynchronously and separately from the interstitial used on taps.
        adView.loadAd(adRequest);

        gridView = (GridView) findViewById(R.id.grid);

        titleView = (TextView) findViewById(R.id.top_title);
        titleView.setText("Birthday Sticker");

        //create data adapter and load to grid view
        adapter = new ImageListAdapter(this, 2131492923, loadImages());
        // By this point loadImages has decoded every image, and its list order fixes which image
        // sits at each grid position.
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(BirthdayActivity.this,FullImageActivity.class);
                // The position equals the array resource index, since loadImages keeps array
                // order: position 3 is the fourth entry.
                intent.putExtra("position",position);
                startActivity(intent);
                // Called after startActivity, so any ad shows only when its load finishes, after
                // FullImageActivity was started.
                showInterstitialAd();
            }
        });

    }

    public ArrayList<ImageItem> loadImages() {
        ArrayList<ImageItem> imageItems = new ArrayList<ImageItem>();
        // Each entry of this array resource is read as an image resource id; an empty array gives
        // an empty list and an empty grid.
        TypedArray imgs = getResources().obtainTypedArray(2130903040);

        for (int i = 0; i < imgs.length(); i++) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imgs.getResourceId(i, -1));
            ImageItem imageItem = new ImageItem(bitmap, "Image#" + i);
            imageItems.add(imageItem);

        }
        // Recycled only after the loop, because the ids are read from it on every iteration.
        imgs.recycle();
        return imageItems;
    }

    public void showInterstitialAd(){
        interstitialAd = new InterstitialAd(BirthdayActivity.this,getString(2131689533));
        // Set a listener to get notified on changes or when the user interact with the ad.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // The instance that loaded is the one shown, even when a later tap has made another.
                ((InterstitialAd) ad).show();
            }

            // Load errors are ignored, so a failed request shows nothing and the navigation
            // already done stands.
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }
        });

        interstitialAd.loadAd();

    }
}
