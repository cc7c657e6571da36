// Stand-in for the face-contour detector's input image. See DetectorRunner.
package unnamed;

import android.graphics.Bitmap;

public final class ImageFrame {
    public final Bitmap bitmap;

    public ImageFrame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static void logFrame(int format, int kind, int height, int width, int byteCount, long timeMs) {
        Logger.d("ImageFrame", "format=" + format + " kind=" + kind + " " + width + "x" + height
                + " bytes=" + byteCount + " at " + timeMs);
    }
}
