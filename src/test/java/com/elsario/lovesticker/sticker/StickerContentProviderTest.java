/*
 * Checks the sticker content provider through the app's ContentResolver, with Robolectric's
 * application as the context. Before each test a pack "love" with two sticker files is written to
 * disk and added to the published contents through PackStorage. An update on the provider root
 * then makes the provider reload those contents. Tests query metadata rows and sticker rows, open
 * a sticker file by content URI, and check that a file of a pack absent from the contents is
 * refused.
 */
package com.elsario.lovesticker.sticker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PackStorage;
import unnamed.StickerItem;
import unnamed.TestPacks;

@RunWith(RobolectricTestRunner.class)
public class StickerContentProviderTest {
    private Context context;
    private ContentResolver resolver;

    /**
     * Builds a content URI under the provider authority; an empty path gives the authority root,
     * which the setup uses for its reload update.
     */
    private static Uri uri(String path) {
        return Uri.parse("content://com.elsario.lovesticker1/" + path);
    }

    @Before
    public void publishPack() throws Exception {
        context = RuntimeEnvironment.getApplication();
        resolver = context.getContentResolver();
        List<StickerItem> stickers = new ArrayList<>();
        // Each name gets both a StickerItem for the contents and a real file under the pack's
        // folder, so later opens of stickers_asset have bytes to serve.
        for (String name : new String[]{"s0.png", "s1.png"}) {
            StickerItem sticker = new StickerItem();
            sticker.setStickerFile(name);
            stickers.add(sticker);
            TestPacks.file(context, "love", name);
        }
        new PackStorage(context).addPack("love", "Love", "tray.png", stickers);
        // The provider read contents.json when the app started; this poke makes it read again.
        resolver.update(uri(""), null, null, null);
    }

    @Test
    public void answersMetadataForAllPacksAndForOne() {
        // A metadata query with no identifier lists every published pack; only one exists here, so
        // the count is 1.
        Cursor all = resolver.query(uri("metadata"), null, null, null, null);
        assertEquals(1, all.getCount());
        all.moveToFirst();
        assertEquals("love", all.getString(all.getColumnIndexOrThrow("sticker_pack_identifier")));
        assertEquals("Love", all.getString(all.getColumnIndexOrThrow("sticker_pack_name")));
        assertEquals("Sticker Studio for WhatsApp", all.getString(all.getColumnIndexOrThrow("sticker_pack_publisher")));
        assertEquals("tray.png", all.getString(all.getColumnIndexOrThrow("sticker_pack_icon")));
        assertEquals("https://play.google.com/store/apps/details?id=com.example.stickers",
                all.getString(all.getColumnIndexOrThrow("android_play_store_link")));

        assertEquals(1, resolver.query(uri("metadata/love"), null, null, null, null).getCount());
        // An identifier that is not published yields an empty cursor rather than an error.
        assertEquals(0, resolver.query(uri("metadata/other"), null, null, null, null).getCount());
    }

    @Test
    public void answersStickersAndTheirFiles() throws Exception {
        Cursor stickers = resolver.query(uri("stickers/love"), null, null, null, null);
        assertEquals(2, stickers.getCount());
        // Position 1 is the second row, so its name checks that rows keep the order the stickers
        // were added in: s0.png then s1.png.
        stickers.moveToPosition(1);
        assertEquals("s1.png", stickers.getString(stickers.getColumnIndexOrThrow("sticker_file_name")));

        File file = new File(context.getFilesDir(), "packs/love/s1.png");
        try (AssetFileDescriptor descriptor = resolver.openAssetFileDescriptor(uri("stickers_asset/love/s1.png"), "r");
             InputStream in = descriptor.createInputStream()) {
            // Compares the served bytes with the file on disk under files/packs/love, which shows
            // the provider reads from that folder.
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void servesNoFileOfAPackItDoesNotPublish() throws Exception {
        // The file exists on disk, but its pack was never added to the contents, so the open must
        // throw FileNotFoundException; reaching fail means the file was served.
        TestPacks.file(context, "private", "s0.png");
        try {
            resolver.openAssetFileDescriptor(uri("stickers_asset/private/s0.png"), "r");
            fail("served a file of an unpublished pack");
        } catch (FileNotFoundException expected) {
        }
    }
}
