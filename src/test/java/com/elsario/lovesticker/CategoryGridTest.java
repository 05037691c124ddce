/*
 * Robolectric tests that every category grid shows its whole resource array and that tapping the
 * second item opens the matching full-screen viewer on that same image. They also check that
 * MainActivity's grid ignores taps and that back on the exit screen finishes it. Each category is
 * checked in turn: the grid count is compared with the array length, the started intent is
 * inspected, and the viewer is then built from that intent.
 */
package com.elsario.lovesticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ImageItem;

@RunWith(RobolectricTestRunner.class)
public class CategoryGridTest {

    /**
     * Some layouts name the grid R.id.grid and others R.id.gridView; the first id is tried first.
     */
    private static GridView grid(Activity activity) {
        View grid = activity.findViewById(R.id.grid);
        return (GridView) (grid != null ? grid : activity.findViewById(R.id.gridView));
    }

    private static int length(Activity activity, int array) {
        return activity.getResources().obtainTypedArray(array).length();
    }

    /**
     * Robolectric records how a bitmap was decoded in its description, so equal descriptions mean
     * the same source image.
     */
    private static String description(Bitmap bitmap) {
        return shadowOf(bitmap).getDescription();
    }

    @Test
    public void tappingImageOneOpensTheCategoryViewerOnThatImage() {
        // Each row lists a grid screen, the viewer it should open, and the array that both of them
        // are expected to load.
        Object[][] categories = {
                {LoveActivity.class, FullLoveActivity.class, R.array.love_watsapp_stickers},
                {EmojiActivity.class, FullEmojiActivity.class, R.array.emoji_stickers},
                {BirthdayActivity.class, FullImageActivity.class, R.array.birthday_stickers},
                {GirlActivity.class, FullGirlActivity.class, R.array.girl_stickers},
                {BoyActivity.class, FullBoyActivity.class, R.array.boy_stickers},
                {CoupleActivity.class, FullCoupleActivity.class, R.array.couple_stickers},
                {CandyActivity.class, FullCandyActivity.class, R.array.candy_stickers},
                {RoseActivity.class, FullRoseActivity.class, R.array.rose_watsapp_stickers},
                {TeddyActivity.class, FullTeddyActivity.class, R.array.teddy_watsapp_stickers},
                {FavouriteActivity.class, FullFavouriteActivity.class, R.array.favourite_stickers}};
        for (Object[] category : categories) {
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) category[0]).setup().get();
            GridView grid = grid(screen);
            int count = length(screen, (Integer) category[2]);
            assertEquals(count, grid.getAdapter().getCount());

            // Position 1 is used because a viewer that ignored the extra would show item 0 and
            // pass by chance.
            grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
            Intent intent = shadowOf(screen).getNextStartedActivity();
            assertEquals(((Class<?>) category[1]).getName(), intent.getComponent().getClassName());
            // The -1 default makes a missing position extra fail the check instead of reading as
            // 0.
            assertEquals(1, intent.getIntExtra("position", -1));

            Activity viewer = Robolectric.buildActivity((Class<? extends Activity>) category[1], intent).setup().get();
            ViewPager pager = (ViewPager) viewer.findViewById(R.id.pager);
            // The pager must hold the whole array and open on page 1, which a grid index maps to
            // directly.
            assertEquals(count, pager.getAdapter().getCount());
            assertEquals(1, pager.getCurrentItem());
            View page = (View) pager.getAdapter().instantiateItem(pager, 1);
            Bitmap shown = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.image)).getDrawable()).getBitmap();
            // The page shows the image decoded from the same resource as grid item 1.
            assertEquals(description(((ImageItem) grid.getAdapter().getItem(1)).getBitmap()), description(shown));
        }
    }

    @Test
    public void mainActivityShowsCoolStickersAndIgnoresTaps() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = grid(main);
        // The main grid shows every entry of cool_watsapp_stickers.
        assertEquals(length(main, R.array.cool_watsapp_stickers), grid.getAdapter().getCount());

        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // A tap starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void exitScreenBackFinishesTheTask() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.onBackPressed();
        // Back alone is enough to finish the exit screen.
        assertEquals(true, exit.isFinishing());
    }
}
