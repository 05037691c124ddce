/*
 * Draws the checkerboard drawable onto a 160x80 bitmap with native graphics and samples the centre
 * pixel of several squares to check that colours alternate every 40 pixels.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckerboardDrawableTest {

    @Test
    public void tilesDarkAndLightSquaresOfFortyPixels() {
        Bitmap bitmap = Bitmap.createBitmap(160, 80, Bitmap.Config.ARGB_8888);
        CheckerboardDrawable.create().draw(new Canvas(bitmap));

        int dark = 0xffc2c2c2;
        int light = 0xfff3f3f3;
        // (20,20) lies in the first square and is dark; moving 40 pixels right or down flips it to
        // light, moving both ways keeps it dark, and (100,20) in the third column is dark again.
        assertEquals(dark, bitmap.getPixel(20, 20));
        assertEquals(light, bitmap.getPixel(60, 20));
        assertEquals(light, bitmap.getPixel(20, 60));
        assertEquals(dark, bitmap.getPixel(60, 60));
        assertEquals(dark, bitmap.getPixel(100, 20));
    }
}
