/*
 * Shows a full-screen grid titled "Favourite" of images decoded from an array resource, with a
 * banner ad. A tile tap opens FullFavouriteActivity with the tapped position, then
 * showInterstitialAd creates a new interstitial that shows itself once loaded.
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

public class FavouriteActivity extends BaseActivity {
    AdView adView;
    TextView titleView;
    /**
     * Overwritten by a new instance on every tile tap.
     */
    InterstitialAd interstitialAd;

    GridView gridView;
    private ImageListAdapter adapter;  // The adapter to manage the ImageView data
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout resource that has to hold the adView, top_title and grid views found below, or
        // findViewById returns null.
        setContentView(2131492897);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Admob banner
        adView = (AdView)this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        titleView = (TextView) findViewById(R.id.top_title);
        titleView.setText("Favourite");

        gridView = (GridView) findViewById(R.id.grid);
        //create data adapter and load to grid view
        adapter = new ImageListAdapter(this, 2131492923, loadImages());
        // loadImages has decoded each image before this, and its list order sets the image at each
        // grid position.
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(FavouriteActivity.this, FullFavouriteActivity.class);
                // Position matches the array resource index as loadImages keeps array order:
                // position 0 is the first entry.
                intent.putExtra("position", position);
                startActivity(intent);
                // Placed after startActivity, so an ad shows only once its load finishes, after
                // FullFavouriteActivity was started.
                showInterstitialAd();
            }
        });

    }

    private ArrayList<ImageItem> loadImages() {
        ArrayList<ImageItem> imageItems = new ArrayList<ImageItem>();
        // An empty array resource yields an empty list and an empty grid.
        TypedArray imgs = getResources().obtainTypedArray(2130903045);

        for (int i = 0; i < imgs.length(); i++) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imgs.getResourceId(i, -1));
            // Labels follow the array index, e.g. "Image#2" for the third entry.
            ImageItem imageItem = new ImageItem(bitmap, "Image#" + i);
            imageItems.add(imageItem);
        }
        // Recycled only after the loop, since every iteration reads an id from it.
        imgs.recycle();
        return imageItems;
    }
    public void showInterstitialAd(){
        interstitialAd = new InterstitialAd(FavouriteActivity.this,getString(2131689533));
        // Set a listener to get notified on changes or when the user interact with the ad.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // The instance that loaded is the one shown, even when a later tap has made another.
                ((InterstitialAd) ad).show();
            }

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

        // Loading is asynchronous; the ad is shown only from onAdLoaded, and a failed load shows
        // nothing.
        interstitialAd.loadAd();

    }
}
