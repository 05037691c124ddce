/*
 * Pairs a bitmap with a name; only the bitmap is read back, through getBitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public class ImageItem {
    private Bitmap bitmap;
    private String name;

    public ImageItem(Bitmap image, String title) {
        super();
        this.bitmap = image;
        this.name = title;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
