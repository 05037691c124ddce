/*
 * Hands teddy_watsapp_stickers to FullImageActivity, which decodes every entry into one page.
 */
package com.elsario.lovesticker;

/**
 * Full-screen viewer for TeddyActivity.
 */
public class FullTeddyActivity extends FullImageActivity {
    @Override
    protected int stickerArray() {
        return R.array.teddy_watsapp_stickers;
    }
}
