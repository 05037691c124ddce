/*
 * Shows a full-screen grid titled "Girl Sticker" of images decoded from an array resource, with a
 * banner ad. Tapping a tile opens FullGirlActivity with its position and then calls
 * showInterstitialAd, which builds a new interstitial on each call and shows it once it loads.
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

public class GirlActivity extends BaseActivity {
    AdView adView;
    TextView titleView;
    /**
     * Replaced by a new instance on each tile tap.
     */
    InterstitialAd interstitialAd;

    private GridView gridView;
    private ImageListAdapter adapter;  // The adapter to manage the ImageView data
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout resource that must contain the adView, top_title and grid views looked up below,
        // or findViewById returns null.
        setContentView(2131492897);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Admob banner
        adView = (AdView)this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        titleView = (TextView) findViewById(R.id.top_title);
        titleView.setText("Girl Sticker");

        gridView = (GridView) findViewById(R.id.grid);
        //create data adapter and load to grid view
        adapter = new ImageListAdapter(this, 2131492923, loadImages());
        // loadImages has already decoded every image, and its list order fixes which image each
        // grid position shows.
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(GirlActivity.this, FullGirlActivity.class);
                // Position equals the array resource index since loadImages keeps array order, so
                // position 5 is the sixth entry.
                intent.putExtra("position", position);
                startActivity(intent);
                // Placed after startActivity, so an ad shows only when its load completes, after
                // FullGirlActivity was started.
                showInterstitialAd();
            }
        });

    }

    private ArrayList<ImageItem> loadImages() {
        ArrayList<ImageItem> imageItems = new ArrayList<ImageItem>();
        // Each entry of this array resource is used as an image resource id; an empty array gives
        // an empty list and grid.
        TypedArray imgs = getResources().obtainTypedArray(2130903046);

        for (int i = 0; i < imgs.length(); i++) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imgs.getResourceId(i, -1));
            ImageItem imageItem = new ImageItem(bitmap, "Image#" + i);
            imageItems.add(imageItem);
        }
        // Recycled after the loop because every iteration reads an id from it.
        imgs.recycle();
        return imageItems;
    }
    public void showInterstitialAd(){
        interstitialAd = new InterstitialAd(GirlActivity.this,getString(2131689533));
        // Set a listener to get notified on changes or when the user interact with the ad.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // The instance that loaded is the one shown, even when a later tap has made another.
                ((InterstitialAd) ad).show();
            }

            // Errors are ignored, so a failed load shows nothing and the navigation already done
            // stands.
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
