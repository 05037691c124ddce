/*
 * Points FullImageActivity's pager at another fixed resource array through stickerArray.
 */
package com.elsario.lovesticker;

/**
 * Full-screen viewer for CandyActivity.
 */
public class FullCandyActivity extends FullImageActivity {
    @Override
    protected int stickerArray() {
        return 2130903042;
    }
}
