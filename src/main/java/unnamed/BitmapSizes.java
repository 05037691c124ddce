package unnamed;

import android.graphics.BitmapFactory;

public class BitmapSizes {

    /**
     * Returns a power-of-two sample size such that the halved image stays at least the requested
     * size. Example: 1600x1200 with 200x200 gives halves 800x600; 600/2=300 still fits, 600/4=150
     * does not, so the result is 4.
     */
    public static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Images already within the request keep sample size 1.
        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest max(heightRatio, widthRatio) that is a power of 2
            // and keeps both height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }
}
