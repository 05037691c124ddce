/*
 * Overrides stickerArray so the inherited pager loads a different fixed array.
 */
package com.elsario.lovesticker;

/**
 * Full-screen viewer for CoupleActivity.
 */
public class FullCoupleActivity extends FullImageActivity {
    @Override
    protected int stickerArray() {
        return 2130903043;
    }
}
