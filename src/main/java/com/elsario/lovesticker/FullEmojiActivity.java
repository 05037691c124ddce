/*
 * Supplies its own fixed array id for FullImageActivity to page through.
 */
package com.elsario.lovesticker;

/**
 * Full-screen viewer for EmojiActivity.
 */
public class FullEmojiActivity extends FullImageActivity {
    @Override
    protected int stickerArray() {
        return 2130903044;
    }
}
