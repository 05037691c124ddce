/*
 * Checks StickerDatabase's pack and sticker tables. Each pack comes back with its own sticker
 * count, tray and published flag. Stickers are read per pack id and carry the identifier passed to
 * getStickers. The second test shows that deleting a pack row leaves its stickers until
 * deleteSticker or deleteStickersForPack removes them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StickerDatabaseTest {
    private final StickerDatabase db = new StickerDatabase(RuntimeEnvironment.getApplication());

    @Test
    public void packsCarryTheirOwnStickerCountTrayAndPublishedFlag() {
        long first = db.insertPack("first", "First");
        long second = db.insertPack("second", "Second");
        db.updateTrayImage(second, "tray.png");
        db.insertSticker(first, "a.webp", "❤");
        db.insertSticker(second, "b.webp", "😀");
        db.insertSticker(second, "c.webp", "😀");
        db.markPublished(second);

        List<PackItem> packs = db.getPacks();
        assertEquals(2, packs.size());
        // Packs come back in insertion order here, so index 0 is "first" with one sticker and
        // index 1 is "second" with two.
        assertEquals(1, packs.get(0).getStickerCount());
        assertFalse(packs.get(0).isPublished());
        assertEquals(2, packs.get(1).getStickerCount());
        assertEquals("tray.png", packs.get(1).getTrayImage());
        assertTrue(packs.get(1).isPublished());

        // getStickers takes both the numeric pack id and an identifier; the identifier passed in
        // is what the sticker reports as its pack id.
        StickerItem sticker = db.getStickers(second, "second").get(0);
        assertEquals("second", sticker.getPackId());
        assertEquals("b.webp", sticker.getStickerFile());
        assertEquals("😀", sticker.getEmojis());
    }

    @Test
    public void deletingAPackLeavesItsStickersUntilTheyAreDeletedForIt() {
        long pack = db.insertPack("pack", "Pack");
        db.insertSticker(pack, "a.webp", "❤");
        db.insertSticker(pack, "b.webp", "❤");

        db.deletePack(pack);
        assertTrue(db.getPacks().isEmpty());
        // The pack row is gone, yet both of its stickers are still found by the old id.
        List<StickerItem> left = db.getStickers(pack, "pack");
        assertEquals(2, left.size());

        db.deleteSticker(left.get(0).getId());
        assertEquals(1, db.getStickers(pack, "pack").size());
        db.deleteStickersForPack(pack);
        assertTrue(db.getStickers(pack, "pack").isEmpty());
    }
}
