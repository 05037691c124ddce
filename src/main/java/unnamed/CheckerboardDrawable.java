/*
 * Draws an endless two-color checkerboard. The private constructor renders one two-by-two-tile
 * bitmap once and installs it as a repeating shader on the instance paint. draw then floods the
 * canvas with that paint. Alpha and color filter go to the same paint, so they apply to every
 * later draw.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class CheckerboardDrawable extends Drawable {

    private Paint    paint;
    private int      darkColor;
    private int      lightColor;
    private int      tileSize;

    CheckerboardDrawable(){}
    public static CheckerboardDrawable create(){
        // Uses the config defaults: 40-pixel tiles in a light grey and a darker grey.
        return new CheckerboardDrawable(new CheckerboardConfig());
    }

    private CheckerboardDrawable(CheckerboardConfig config){
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.tileSize = config.tileSize;
        this.darkColor = config.darkColor;
        this.lightColor = config.lightColor;

        buildPattern();
    }

    public final static class CheckerboardConfig {
        private int lightColor = 0xfff3f3f3;
        private int darkColor = 0xffc2c2c2;
        private int tileSize = 40;
    }

    private void buildPattern(){
        // The texture is two tiles square, so 80x80 pixels with the default tile size of 40.
        Bitmap texture = Bitmap.createBitmap(tileSize * 2, tileSize * 2, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setStyle(Paint.Style.FILL);

        Canvas canvas = new Canvas(texture);
        Rect rect = new Rect(0, 0, tileSize, tileSize);
        paint.setColor(darkColor);
        canvas.drawRect(rect, paint);

        // The offset moves the rect from (0,0) to (40,40), so the dark color fills both tiles on
        // the main diagonal.
        rect.offset(tileSize, tileSize);
        canvas.drawRect(rect, paint);

        paint.setColor(lightColor);
        // The next two offsets move the rect to (0,40) and then to (40,0), so the light color
        // fills the other diagonal.
        rect.offset(-tileSize, 0);
        canvas.drawRect(rect, paint);

        rect.offset(tileSize, -tileSize);
        canvas.drawRect(rect, paint);

        // REPEAT on both axes repeats the 2x2 texture across the whole drawing area.
        BitmapShader shader = new BitmapShader(texture, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        this.paint.setShader(shader);
    }

    @Override
    public void draw(Canvas canvas) {
        // drawPaint ignores getBounds() and fills whatever clip the canvas has.
        canvas.drawPaint(paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
