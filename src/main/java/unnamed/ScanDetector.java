/*
 * Finds one detection in a bitmap. The frame is drawn at the current rotationDegrees and passed to
 * the detector held by detectorLazy, and the nine point groups of the largest detection are mapped
 * back and normalized to the unrotated frame. Static fields share the outcome across calls: a
 * success stores lastResult with a wall-clock time and resets failureCount, while three misses in
 * a row turn rotationDegrees by 90 so later calls try another orientation.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ScanDetector {
    /**
     * Keys into the chosen detection's groups; the output points array keeps this order, one entry
     * per key.
     */
    public static final int[] POINT_INDICES = {1, 6, 7, 8, 9, 10, 11, 14, 15};
    public static volatile boolean running = false;
    public static volatile FaceLandmarks lastResult = null;
    public static volatile long lastDetectionTime = 0;
    public static long frameTimeMillis = 0;
    public static volatile int rotationDegrees = 0;
    public static volatile int failureCount = 0;
    public static FaceLandmarks pendingResult = null;
    public static final SynchronizedLazy detectorLazy = new SynchronizedLazy(new LazyInitializer(9));

    public static final ExecutorService executor = Executors.newSingleThreadExecutor(new DetectorThreadFactory(0));

    public static void detectCorners(Bitmap bitmap) {
        DetectedQuad detectedQuad;
        // The angle is read once, so the rotation and its inverse use one value even if another
        // thread changes the field meanwhile.
        int degrees = rotationDegrees;
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        RectF rectF = new RectF(0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight());
        // mapRect gives the rotated frame's bounds, and the translate moves that box's corner to
        // the origin. A 640x480 frame at 90 degrees maps to left -480, top 0, so it shifts right
        // by 480 into a 480x640 bitmap.
        matrix.mapRect(rectF);
        matrix.postTranslate(-rectF.left, -rectF.top);
        FaceLandmarks detectionResult = null;
        // With no rotation the caller's bitmap is scanned directly and no copy is made.
        Bitmap scanned = degrees != 0 ? Bitmap.createBitmap(RoundingUtils.round(rectF.width()), RoundingUtils.round(rectF.height()), Bitmap.Config.ARGB_8888) : bitmap;
        if (degrees != 0) {
            // Draw the frame rotated into the new bitmap
            new Canvas(scanned).drawBitmap(bitmap, matrix, null);
        }
        try {
            Detector detector = (Detector) detectorLazy.getValue();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            ImageFrame frame = new ImageFrame(scanned);
            ImageFrame.logFrame(-1, 1, scanned.getHeight(), scanned.getWidth(), scanned.getAllocationByteCount(), elapsedRealtime);
            List list = (List) Awaiter.await(((DetectorRunner) detector).run(frame));
            // Pick the detection with the largest bounding area
            Iterator it = list.iterator();
            // An empty result list gives null and a single result is taken as is. Otherwise the
            // strict comparison keeps the first of any quads tied for largest area.
            if (!it.hasNext()) {
                detectedQuad = null;
            } else {
                Object next = it.next();
                if (!it.hasNext()) {
                    detectedQuad = (DetectedQuad) next;
                } else {
                    DetectedQuad candidate = (DetectedQuad) next;
                    int largestArea = candidate.bounds.width() * candidate.bounds.height();
                    do {
                        Object next2 = it.next();
                        DetectedQuad other = (DetectedQuad) next2;
                        int area = other.bounds.width() * other.bounds.height();
                        if (largestArea < area) {
                            next = next2;
                            largestArea = area;
                        }
                    } while (it.hasNext());
                    detectedQuad = (DetectedQuad) next;
                }
            }
            Matrix inverse = new Matrix();
            // The inverse undoes both the rotation and the translation, taking detected points
            // back to pixel positions in the caller's bitmap.
            matrix.invert(inverse);
            if (detectedQuad != null) {
                int[] indices = POINT_INDICES;
                ArrayList groups = new ArrayList(9);
                for (int i2 = 0; i2 < 9; i2++) {
                    PointGroup pointGroup = (PointGroup) detectedQuad.groups.get(indices[i2]);
                    groups.add(pointGroup != null ? pointGroup.points : EmptyList.INSTANCE);
                }
                // A result needs all nine groups to be non-empty. A missing key yields an empty
                // list, and the frame then counts as a miss.
                boolean complete = true;
                if (!groups.isEmpty()) {
                    Iterator groupIterator = groups.iterator();
                    while (groupIterator.hasNext()) {
                        if (((List) groupIterator.next()).isEmpty()) {
                            complete = false;
                        }
                    }
                }
                if (complete) {
                    int size = groups.size();
                    float[][] points = new float[size][];
                    for (int i2 = 0; i2 < size; i2++) {
                        List group = (List) groups.get(i2);
                        // Points are flattened as x,y pairs, so a group of 3 points fills 6
                        // floats.
                        float[] xy = new float[group.size() * 2];
                        Iterator it3 = group.iterator();
                        int i3 = 0;
                        while (it3.hasNext()) {
                            Object next3 = it3.next();
                            int i4 = i3 + 1;
                            // The index only goes negative if the counter overflows, and then it
                            // throws instead of writing.
                            if (i3 >= 0) {
                                PointF pointF = (PointF) next3;
                                int i5 = i3 * 2;
                                xy[i5] = pointF.x;
                                xy[i5 + 1] = pointF.y;
                                i3 = i4;
                            } else {
                                Preconditions.throwIndexOverflow();
                                throw null;
                            }
                        }
                        // Map back to the unrotated frame and normalize to [0, 1]
                        inverse.mapPoints(xy);
                        // k is the last x index the loop visits. The loop steps by two, dividing
                        // each x by the original width and each y by the original height, so x 320
                        // in a 640-wide frame becomes 0.5.
                        int k = MathUtils.clamp(0, xy.length - 1, 2);
                        if (k >= 0) {
                            int i6 = 0;
                            while (true) {
                                xy[i6] = xy[i6] / bitmap.getWidth();
                                xy[i6 + 1] = xy[i6 + 1] / bitmap.getHeight();
                                if (i6 == k) {
                                    break;
                                } else {
                                    i6 += 2;
                                }
                            }
                        }
                        points[i2] = xy;
                    }
                    detectionResult = new FaceLandmarks(16, points);
                }
            }
            // A success stores the result and the wall-clock time in milliseconds, and clears the
            // miss count.
            if (detectionResult != null) {
                lastResult = detectionResult;
                lastDetectionTime = System.currentTimeMillis();
                failureCount = 0;
                return;
            }
            // After three misses in a row, try the next rotation
            failureCount++;
            // The angle cycles 0, 90, 180, 270 and back to 0, and the miss count restarts for the
            // new angle.
            if (failureCount >= 3) {
                rotationDegrees = (rotationDegrees + 90) % 360;
                failureCount = 0;
                return;
            }
            return;
        } finally {
            // Only the rotated copy is recycled, and this also runs when the detector throws, so
            // the caller's bitmap stays usable.
            if (scanned != bitmap) {
                scanned.recycle();
            }
        }
    }
}
