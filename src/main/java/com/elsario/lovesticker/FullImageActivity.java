package com.elsario.lovesticker;

import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.ImageItem;
import unnamed.ImagePagerAdapter;

/**
 * Full-screen viewer for BirthdayActivity: the same resource array as its grid, one image a page,
 * opening at the grid index sent as "position". The other viewers differ only in their array.
 */
public class FullImageActivity extends BaseActivity {

    /** The resource array that the matching grid shows. */
    protected int stickerArray() {
        // Subclasses override only this, and each must return the array that its own grid uses.
        return 2130903040;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);

        // FLAG_FULLSCREEN hides the status bar while this viewer is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new ImagePagerAdapter(this, loadImages()));
        // This must run after setAdapter, because before that the pager has no pages to move to. A
        // missing extra opens page 0, and ViewPager clamps an index outside the array to the first
        // or last page.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    // Loaded in array order, as the grids load them, so a grid index is a page index.
    private ArrayList<ImageItem> loadImages() {
        ArrayList<ImageItem> imageItems = new ArrayList<>();
        // Every bitmap is decoded here, before the first page is shown, so memory grows with the
        // length of the array.
        TypedArray imgs = getResources().obtainTypedArray(stickerArray());
        for (int i = 0; i < imgs.length(); i++) {
            imageItems.add(new ImageItem(BitmapFactory.decodeResource(getResources(), imgs.getResourceId(i, -1)), "Image#" + i));
        }
        // The TypedArray is not read after this call.
        imgs.recycle();
        return imageItems;
    }
}
