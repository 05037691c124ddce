/*
 * Reuses all of FullImageActivity, swapping in its own fixed array id.
 */
package com.elsario.lovesticker;

/**
 * Full-screen viewer for GirlActivity.
 */
public class FullGirlActivity extends FullImageActivity {
    @Override
    protected int stickerArray() {
        return 2130903046;
    }
}
