/*
 * Shows the cool sticker set in a grid: loadStickers decodes each drawable in
 * R.array.cool_watsapp_stickers into an ImageItem titled by its index, and ImageListAdapter
 * renders them in gridView. Unlike the other grid screens, it sets no full-screen flag and loads
 * no ads.
 */
package com.elsario.lovesticker;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.ImageItem;
import unnamed.ImageListAdapter;

public class MainActivity extends BaseActivity {

    private ImageListAdapter adapter;
    private GridView gridView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gridfullscreenactivity);

        gridView = (GridView) findViewById(R.id.gridView);

        adapter = new ImageListAdapter(this, R.layout.grid_image_item, loadStickers());
        gridView.setAdapter(adapter);

        //intent send karvo
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The handler body is empty, so tapping a sticker does nothing.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    // Loads the sticker images for the grid
    private ArrayList<ImageItem> loadStickers() {
        ArrayList<ImageItem> imageItems = new ArrayList<>();
        TypedArray imgs = getResources().obtainTypedArray(R.array.cool_watsapp_stickers);
        for (int i = 0; i < imgs.length(); i++) {
            // All bitmaps are decoded here, before the adapter is built, e.g. entry 0 becomes
            // "Image#0".
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), imgs.getResourceId(i, -1));
            imageItems.add(new ImageItem(bitmap, "Image#" + i));
        }
        // Recycled once read, since the framework pools TypedArray objects.
        imgs.recycle();
        return imageItems;
    }
}
