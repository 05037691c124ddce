/*
 * Makes FullImageActivity page through rose_watsapp_stickers in resource order, one image each.
 */
package com.elsario.lovesticker;

/**
 * Full-screen viewer for RoseActivity.
 */
public class FullRoseActivity extends FullImageActivity {
    @Override
    protected int stickerArray() {
        return R.array.rose_watsapp_stickers;
    }
}
