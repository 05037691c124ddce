/*
 * Drives the main sticker pack screen under Robolectric. Packs are created in StickerDatabase and
 * on disk through TestPacks, the activity is started, the main looper is drained, and then rows of
 * the pack list are clicked. Selecting a row publishes the pack into contents.json and starts the
 * messaging app's enable-pack intent. Deleting a row removes the pack from the list, the database
 * and the contents. Other tests cover the toast when no app handles the intent, the error dialog
 * when contents.json is corrupt, and the import of a pack found only in the contents.
 */
package com.elsario.lovesticker.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsario.lovesticker.R;

import java.io.FileWriter;
import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import unnamed.PackItem;
import unnamed.PackStorage;
import unnamed.StickerDatabase;
import unnamed.StickerItem;
import unnamed.TestPacks;

@RunWith(RobolectricTestRunner.class)
public class StickerMainActivityTest {
    private Application app;
    private StickerDatabase db;

    @Before
    public void setUp() {
        // The entry's background load runs in place, so each start has finished it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app = RuntimeEnvironment.getApplication();
        db = new StickerDatabase(app);
    }

    private StickerMainActivity open() {
        // setup() runs create, start and resume; idling the main looper afterwards lets posted
        // work finish before any assertion reads the screen.
        StickerMainActivity screen = Robolectric.buildActivity(StickerMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static View row(StickerMainActivity screen, int position) {
        // Rows are read straight from the pack list's children, so position is the child index in
        // display order.
        return ((android.view.ViewGroup) screen.findViewById(R.id.pack_list)).getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private JSONArray publishedPacks() throws Exception {
        // Reads contents.json through a fresh PackStorage, so assertions see what is on disk
        // rather than anything the screen holds.
        return new PackStorage(app).readContents().getJSONArray("sticker_packs");
    }

    @Test
    public void listsEachPackWithNameCountAndTray() throws Exception {
        TestPacks.make(app, "one", "First", 1);
        TestPacks.make(app, "two", "Second", 3);
        StickerMainActivity screen = open();

        assertEquals(2, ((android.view.ViewGroup) screen.findViewById(R.id.pack_list)).getChildCount());
        assertEquals("First", text(row(screen, 0), R.id.name_text));
        // The count text is the sticker count followed by the literal " sticker(s)", with no
        // singular form for 1.
        assertEquals("1 sticker(s)", text(row(screen, 0), R.id.count_text));
        assertEquals("3 sticker(s)", text(row(screen, 1), R.id.count_text));
        // Row 1's tray image is set, which relies on the tray.png file that TestPacks.make writes.
        assertNotNull(((ImageView) row(screen, 1).findViewById(R.id.tray_image)).getDrawable());
    }

    @Test
    public void selectingAnUnpublishedPackPublishesItAndAsksWhatsAppToAddIt() throws Exception {
        TestPacks.make(app, "love", "Love", 2);
        StickerMainActivity screen = open();
        // A click on the row's root layout selects the pack; the checks below need that click to
        // both set the database flag and write the pack into the contents.
        row(screen, 0).findViewById(R.id.root_layout).performClick();

        assertTrue(db.getPacks().get(0).isPublished());
        assertEquals("love", publishedPacks().getJSONObject(0).getString("identifier"));
        assertEquals(2, publishedPacks().getJSONObject(0).getJSONArray("stickers").length());
        Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", intent.getAction());
        assertEquals("love", intent.getStringExtra("sticker_pack_id"));
        assertEquals("com.elsario.lovesticker1", intent.getStringExtra("sticker_pack_authority"));
        // The name extra carries a trailing space after the pack name, and the expected value
        // keeps it.
        assertEquals("Love ", intent.getStringExtra("sticker_pack_name"));
    }

    @Test
    public void withoutWhatsAppTheUpdatePromptShows() throws Exception {
        TestPacks.make(app, "love", "Love", 1);
        // checkActivities(true) makes starting an activity with no matching handler fail, which is
        // how the absence of the messaging app is produced here.
        shadowOf(app).checkActivities(true);
        StickerMainActivity screen = open();
        row(screen, 0).findViewById(R.id.root_layout).performClick();
        // The second click on an already published pack also shows the update toast, so two toasts
        // are counted, while the contents still hold a single entry.
        row(screen, 0).findViewById(R.id.root_layout).performClick();

        assertEquals(app.getString(R.string.add_pack_fail_prompt_update_whatsapp), ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(1, publishedPacks().length());
    }

    @Test
    public void deletingRemovesThePackFromListDatabaseAndContents() throws Exception {
        long kept = TestPacks.make(app, "kept", "Kept", 1);
        long gone = TestPacks.make(app, "gone", "Gone", 2);
        StickerMainActivity screen = open();
        // Row 1 is the "gone" pack; selecting it first publishes it, so the delete can be shown to
        // take it out of the contents too.
        row(screen, 1).findViewById(R.id.root_layout).performClick();
        assertEquals(1, publishedPacks().length());

        row(screen, 1).findViewById(R.id.delete_button).performClick();

        assertEquals(1, ((android.view.ViewGroup) screen.findViewById(R.id.pack_list)).getChildCount());
        assertEquals("Kept", text(row(screen, 0), R.id.name_text));
        List<PackItem> packs = db.getPacks();
        assertEquals(1, packs.size());
        assertEquals(kept, packs.get(0).getId());
        // Stickers are looked up by the deleted pack's old id and must be empty, so deleting from
        // the screen clears the sticker rows as well as the pack row.
        assertTrue(db.getStickers(gone, "gone").isEmpty());
        assertEquals(0, publishedPacks().length());
    }

    @Test
    public void whenContentsCannotBeReadTheErrorDialogClosesTheScreen() throws Exception {
        TestPacks.make(app, "love", "Love", 1);
        StickerMainActivity screen = open();
        // Overwriting contents.json with text that is not JSON after the screen has opened makes
        // the next publish fail when it reads the file.
        try (FileWriter out = new FileWriter(app.getFilesDir() + "/packs/contents.json")) {
            out.write("not json");
        }
        row(screen, 0).findViewById(R.id.root_layout).performClick();

        // The publish failed, so the pack's published flag stays unset.
        assertFalse(db.getPacks().get(0).isPublished());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Something went wrong, please try again", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog button's handler run before the check that the screen is
        // finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void entryLoadStoresAPackFoundOnlyInContentsOnce() throws Exception {
        StickerItem sticker = new StickerItem();
        sticker.setStickerFile("s0.png");
        // The pack exists only in contents.json, listing the same sticker twice, with no database
        // row; opening the screen is what imports it.
        new PackStorage(app).addPack("served", "Served", "tray.png", java.util.Arrays.asList(sticker, sticker));

        open();
        // A second opening must not import the pack again, so one row remains, with a sticker
        // count of 2 and the published flag set.
        StickerMainActivity again = open();

        List<PackItem> packs = db.getPacks();
        assertEquals(1, packs.size());
        assertEquals("served", packs.get(0).getIdentifier());
        assertEquals("tray.png", packs.get(0).getTrayImage());
        assertEquals(2, packs.get(0).getStickerCount());
        assertTrue(packs.get(0).isPublished());
        assertEquals("Served", text(row(again, 0), R.id.name_text));
    }
}
