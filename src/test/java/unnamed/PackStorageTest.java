/*
 * Checks PackStorage's contents.json under files/packs. A missing file reads as contents with an
 * empty pack list and a store link field. Packs added or removed through one instance are seen by
 * later instances, so the data is kept on disk.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackStorageTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static StickerItem sticker(String file) {
        StickerItem sticker = new StickerItem();
        sticker.setStickerFile(file);
        return sticker;
    }

    @Test
    public void freshInstallGetsContentsWithNoPacks() throws Exception {
        File packs = new File(context.getFilesDir(), "packs");
        // Deletes the file before its folder because File.delete removes only an empty directory;
        // either may already be absent, and the results are ignored.
        new File(packs, "contents.json").delete();
        packs.delete();

        JSONObject contents = new PackStorage(context).readContents();
        assertEquals(0, contents.getJSONArray("sticker_packs").length());
        assertTrue(contents.has("android_play_store_link"));
    }

    @Test
    public void addsAndRemovesPacksAndKeepsThemAcrossInstances() throws Exception {
        PackStorage storage = new PackStorage(context);
        storage.addPack("one", "One", "tray1.png", Arrays.asList(sticker("a.webp"), sticker("b.webp")));
        storage.addPack("two", "Two", "tray2.png", Collections.singletonList(sticker("c.webp")));

        PackStorage reopened = new PackStorage(context);
        reopened.removePack("one");
        // Removing an identifier that was never added must neither throw nor change the remaining
        // pack.
        reopened.removePack("unknown");

        JSONArray packs = new PackStorage(context).readContents().getJSONArray("sticker_packs");
        assertEquals(1, packs.length());
        JSONObject pack = packs.getJSONObject(0);
        assertEquals("two", pack.getString("identifier"));
        assertEquals("Two", pack.getString("name"));
        assertEquals("tray2.png", pack.getString("tray_image_file"));
        // Each sticker's file name is stored under image_file, and the pack's tray is stored under
        // tray_image_file.
        assertEquals("c.webp", pack.getJSONArray("stickers").getJSONObject(0).getString("image_file"));
    }
}
