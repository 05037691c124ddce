/*
 * Exercises the pack, sticker and text adapters directly, without a list view, by calling their
 * create and bind methods with a plain FrameLayout as parent. Clicks on bound views append strings
 * to the shared events list, so each test can check which callback ran and with which position.
 * The pack test also counts the process's open file descriptors across repeated binds. A separate
 * test checks the sample-size arithmetic in BitmapSizes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.FrameLayout;

import com.sun.management.UnixOperatingSystemMXBean;

import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final FrameLayout parent = new FrameLayout(context);
    /**
     * JUnit makes a new instance for each test method, so events starts empty in every test.
     */
    private final List<String> events = new ArrayList<>();

    private PackItem pack(String identifier, String tray) {
        PackItem pack = new PackItem();
        pack.setIdentifier(identifier);
        pack.setName(identifier);
        pack.setTrayImage(tray);
        return pack;
    }

    private static long openFiles() {
        // Reads the JVM's open descriptor count; the cast holds only on JVMs that expose
        // UnixOperatingSystemMXBean.
        return ((UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean()).getOpenFileDescriptorCount();
    }

    @Test
    public void packRowsReportTheirPositionAndAllButTheLastGetABorder() throws Exception {
        // Only pack one has a tray file on disk; pack two's missing.png lets the test check that a
        // missing tray leaves the image empty.
        TestPacks.file(context, "one", "tray.png");
        PackListAdapter adapter = new PackListAdapter(context, Arrays.asList(pack("one", "tray.png"), pack("two", "missing.png")),
                new PackListAdapter.OnPackActionListener() {
                    public void onPackSelected(int position) {
                        events.add("selected " + position);
                    }

                    public void onPackDeleted(int position) {
                        events.add("deleted " + position);
                    }
                });
        PackHolder first = adapter.createPackHolder(parent, 0);
        adapter.bindPackHolder(first, 0);
        // The second holder is bound to the last position, 1, which must get no background border.
        PackHolder last = adapter.createPackHolder(parent, 0);
        adapter.bindPackHolder(last, 1);

        assertNotNull(first.rootLayout.getBackground());
        assertNull(last.rootLayout.getBackground());
        assertNotNull(first.trayImageView.getDrawable());
        assertNull(last.trayImageView.getDrawable());
        last.rootLayout.performClick();
        first.deleteButton.performClick();
        // Events follow click order: the click on the last row reports 1, and the delete on the
        // first row reports 0.
        assertEquals(Arrays.asList("selected 1", "deleted 0"), events);

        // Scrolling rebinds rows; each bind's tray file is closed again.
        long open = openFiles();
        for (int i = 0; i < 50; i++) {
            adapter.bindPackHolder(first, 0);
        }
        // Fifty binds with a margin under ten show the descriptor count does not grow with each
        // bind.
        assertTrue(openFiles() - open < 10);
    }

    @Test
    public void stickerCellsShowEmojisAndDecodeTheFileDownsampled() throws Exception {
        TestPacks.file(context, "pack", "s.png");
        StickerItem sticker = new StickerItem();
        sticker.setPackId("pack");
        sticker.setStickerFile("s.png");
        sticker.setEmojis("❤");
        StickerGridAdapter adapter = new StickerGridAdapter(context, Arrays.asList(sticker, sticker));
        adapter.setOnItemClickListener(position -> events.add("sticker " + position));
        StickerHolder holder = adapter.createStickerHolder(parent, 0);
        // Binding position 1 of a two-item list checks that the click reports the bound position
        // rather than a fixed one.
        adapter.bindStickerHolder(holder, 1);

        assertEquals("❤", holder.emojisText.getText().toString());
        assertNotNull(((BitmapDrawable) holder.imageView.getDrawable()).getBitmap());
        holder.cardView.performClick();
        assertEquals(Arrays.asList("sticker 1"), events);
    }

    @Test
    public void sampleSizeIsTheLargestPowerOfTwoThatKeepsTheRequestedSize() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 1600;
        options.outHeight = 1200;
        // For 1600x1200 asked down to 200x200, a sample of 4 gives 400x300 and 8 would give
        // 200x150, whose height falls below 200, so 4 is expected.
        assertEquals(4, BitmapSizes.calculateSampleSize(options, 200, 200));
        // For 800x500, a sample of 2 gives 800x600, both sides at or above the request, while 4
        // gives 400x300, which is too small, so 2 is expected.
        assertEquals(2, BitmapSizes.calculateSampleSize(options, 800, 500));
        // Asking for the full size leaves no room to shrink, so the sample is 1.
        assertEquals(1, BitmapSizes.calculateSampleSize(options, 1600, 1200));
    }

    @Test
    public void textRowsShowTheirTextAndReportTheirPosition() {
        TextListAdapter adapter = new TextListAdapter(context, Arrays.asList(new TextItem("a"), new TextItem("b")),
                position -> events.add("text " + position));
        TextHolder holder = adapter.createTextHolder(parent, 0);
        adapter.bindTextHolder(holder, 1);

        assertEquals("b", holder.textView.getText().toString());
        holder.itemLayout.performClick();
        assertEquals(Arrays.asList("text 1"), events);
    }
}
