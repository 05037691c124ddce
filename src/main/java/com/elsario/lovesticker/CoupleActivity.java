/*
 * Shows a full-screen grid titled "Couple Sticker" of images decoded from an array resource, with
 * a banner ad. Tapping a tile opens FullCoupleActivity with its position and then calls
 * showInterstitialAd, which creates a new interstitial each time and shows it as soon as it loads.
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

public class CoupleActivity extends BaseActivity {
    AdView adView;
    TextView titleView;
    /**
     * Replaced with a fresh instance on each tile tap.
     */
    InterstitialAd interstitialAd;

    private GridView gridView;
    private ImageListAdapter adapter;  // The adapter to manage the ImageView data
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout resource that needs the adView, top_title and grid views used below, or
        // findViewById returns null.
        setContentView(2131492897);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Admob banner
        adView = (AdView)this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);



        titleView = (TextView) findViewById(R.id.top_title);
        titleView.setText("Couple Sticker");

        gridView = (GridView) findViewById(R.id.grid);
        //create data adapter and load to grid view
        adapter = new ImageListAdapter(this, 2131492923, loadImages());
        // loadImages has decoded every image by now, and its list order sets the image at each
        // grid position.
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(CoupleActivity.this, FullCoupleActivity.class);
                // Position equals the array resource index because loadImages keeps array order,
                // e.g. position 1 is the second entry.
                intent.putExtra("position", position);
                startActivity(intent);
                // Called after startActivity, so an ad appears only when its load finishes, after
                // FullCoupleActivity was started.
                showInterstitialAd();
            }
        });

    }

    private ArrayList<ImageItem> loadImages() {
        ArrayList<ImageItem> imageItems = new ArrayList<ImageItem>();
        // An empty array resource gives an empty list and an empty grid.
        TypedArray imgs = getResources().obtainTypedArray(2130903043);

        for (int i = 0; i < imgs.length(); i++) {
            // getResourceId falls back to -1 for an entry that is not a resource, and
            // decodeResource returns null for data it cannot decode.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imgs.getResourceId(i, -1));
            ImageItem imageItem = new ImageItem(bitmap, "Image#" + i);
            imageItems.add(imageItem);
        }
        // Recycled only after the loop, since every iteration reads an id from it.
        imgs.recycle();
        return imageItems;
    }
    public void showInterstitialAd(){
        interstitialAd = new InterstitialAd(CoupleActivity.this,getString(2131689533));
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

        interstitialAd.loadAd();

    }
}
