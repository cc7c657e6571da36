/*
 * The finally block recycles the bitmap and clears ScanDetector.running even when detectCorners
 * throws, so a failed scan neither keeps its copy nor blocks the next one.
 */
package unnamed;

import android.graphics.Bitmap;

/** Scans one frame copy for a face on ScanDetector's executor, then frees it for the next scan. */
public final class BitmapTask implements Runnable {
    public final int type;
    public final Bitmap bitmap;

    public BitmapTask(int type, Bitmap bitmap) {
        this.type = type;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        try {
            ScanDetector.detectCorners(bitmap);
        } finally {
            bitmap.recycle();
            ScanDetector.running = false;
        }
    }
}
