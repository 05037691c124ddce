/*
 * Changes only stickerArray, so FullImageActivity loads and pages a different fixed array.
 */
package com.elsario.lovesticker;

/**
 * Full-screen viewer for FavouriteActivity.
 */
public class FullFavouriteActivity extends FullImageActivity {
    @Override
    protected int stickerArray() {
        return 2130903045;
    }
}
