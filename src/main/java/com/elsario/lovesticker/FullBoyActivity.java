package com.elsario.lovesticker;

/**
 * Full-screen viewer for BoyActivity.
 */
public class FullBoyActivity extends FullImageActivity {
    @Override
    protected int stickerArray() {
        // Must name the same array that BoyActivity's grid loads, so the grid index sent as
        // "position" selects the same image here.
        return 2130903041;
    }
}
