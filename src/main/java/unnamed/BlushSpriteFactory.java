/*
 * Draws a small sprite into an off-screen ARGB bitmap and wraps it as sticker specs, and also
 * offers path and paint helpers. createCheekBlushes gets a bitmap and a canvas bound to it from
 * createBitmapCanvas, paints a radial gradient disc and a white dot, then hands that one bitmap to
 * two StickerSpec entries.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import java.util.HashMap;
import java.util.List;

public final class BlushSpriteFactory {
    public static final BlushSpriteFactory INSTANCE = new BlushSpriteFactory();
    public static final HashMap cache = new HashMap();

    /**
     * Outline made of two mirrored cubic curves from a bottom point up to a top notch and back.
     * For x = 0, y = 0, size = 100: it starts at (0, 35), reaches the notch at (0, -25) through
     * controls (-65, -5) and (-35, -60), then returns through the mirrored controls.
     */
    public static Path createHeartPath(float x, float y, float size) {
        Path path = new Path();
        float innerOffset = size * 0.35f;
        float bottom = y + innerOffset;
        path.moveTo(x, bottom);
        float outerOffset = size * 0.65f;
        float sideY = y - 0.05f * size;
        float topY = y - 0.6f * size;
        path.cubicTo(x - outerOffset, sideY, x - innerOffset, topY, x, y - size * 0.25f);
        path.cubicTo(x + innerOffset, topY, x + outerOffset, sideY, x, bottom);
        path.close();
        return path;
    }

    public static Paint createPaint(int color, Paint.Style style, float strokeWidth) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        return paint;
    }

    /**
     * The factory argument is not used; only the color matters.
     */
    public static Paint createFillPaint(BlushSpriteFactory blushSpriteFactory, int color) {
        return createPaint(color, Paint.Style.FILL, 0.0f);
    }

    public final List createCheekBlushes() {
        Pair pair = createBitmapCanvas(128, 128);
        Bitmap bitmap = (Bitmap) pair.first;
        Canvas canvas = (Canvas) pair.second;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The gradient runs from alpha 210 at the centre, through 150 at 60% of radius 60, to
        // alpha 0; CLAMP keeps the outer 2 pixels of the 62-pixel disc at that transparent end
        // colour.
        paint.setShader(new RadialGradient(64.0f, 64.0f, 60.0f, new int[]{Color.argb(210, 255, 105, 150), Color.argb(150, 255, 130, 170), Color.argb(0, 255, 150, 180)}, new float[]{0.0f, 0.6f, 1.0f}, Shader.TileMode.CLAMP));
        canvas.drawCircle(64.0f, 64.0f, 62.0f, paint);
        canvas.drawCircle(48.0f, 50.0f, 9.0f, createFillPaint(this, Color.argb(200, 255, 255, 255)));
        return CollectionUtils.listOf(new StickerSpec[]{new StickerSpec(bitmap, FacePart.CHEEK_L, 0.0f, 0.75f), new StickerSpec(bitmap, FacePart.CHEEK_R, 0.0f, 0.75f)});
    }

    public static Pair createBitmapCanvas(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        return new Pair(bitmap, new Canvas(bitmap));
    }
}
