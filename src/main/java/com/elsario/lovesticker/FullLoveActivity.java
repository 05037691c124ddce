/*
 * Feeds love_watsapp_stickers to FullImageActivity, so each page index equals a grid index.
 */
package com.elsario.lovesticker;

/**
 * Full-screen viewer for LoveActivity.
 */
public class FullLoveActivity extends FullImageActivity {
    @Override
    protected int stickerArray() {
        return R.array.love_watsapp_stickers;
    }
}
