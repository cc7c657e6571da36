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
     * These are the nine group indices read from a detection. Their order fixes the order of the
     * output arrays.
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

    /**
     * Rotates the frame by rotationDegrees and runs the detector on it. It keeps the detection
     * with the largest area and stores its points in lastResult, normalised to the unrotated
     * frame. When nothing is found, it counts a miss.
     */
    public static void detectCorners(Bitmap bitmap) {
        DetectedQuad detectedQuad;
        int i = rotationDegrees;
        Matrix matrix = new Matrix();
        matrix.setRotate(i);
        RectF rectF = new RectF(0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(rectF);
        // After rotation the bounds can start at negative coordinates. For example, rotating a w×h
        // frame by 90 degrees spans -h..0 horizontally. Translating to the origin keeps the
        // drawing inside the new bitmap.
        matrix.postTranslate(-rectF.left, -rectF.top);
        FaceLandmarks detectionResult = null;
        // At 0 degrees the caller's bitmap is used directly. The finally block leaves it
        // unrecycled.
        Bitmap createBitmap = i != 0 ? Bitmap.createBitmap(RoundingUtils.round(rectF.width()), RoundingUtils.round(rectF.height()), Bitmap.Config.ARGB_8888) : bitmap;
        if (i != 0) {
            // Draw the frame rotated into the new bitmap
            new Canvas(createBitmap).drawBitmap(bitmap, matrix, null);
        }
        createBitmap.getClass();
        try {
            Detector detector = (Detector) detectorLazy.getValue();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            ImageFrame create = new ImageFrame(createBitmap);
            ImageFrame.logFrame(-1, 1, createBitmap.getHeight(), createBitmap.getWidth(), createBitmap.getAllocationByteCount(), elapsedRealtime);
            // Blocks this thread until the detector returns its list.
            List list = (List) Awaiter.await(((DetectorRunner) detector).run(create));
            list.getClass();
            // Pick the detection with the largest bounding area
            Iterator it = ((Iterable) list).iterator();
            if (!it.hasNext()) {
                detectedQuad = null;
            } else {
                Object next = it.next();
                if (!it.hasNext()) {
                    detectedQuad = (DetectedQuad) next;
                } else {
                    DetectedQuad detectedQuad2 = (DetectedQuad) next;
                    // When two areas are equal, the earlier detection wins, because only a
                    // strictly larger area replaces it.
                    int width = detectedQuad2.bounds.width() * detectedQuad2.bounds.height();
                    do {
                        Object next2 = it.next();
                        DetectedQuad detectedQuad3 = (DetectedQuad) next2;
                        int width2 = detectedQuad3.bounds.width() * detectedQuad3.bounds.height();
                        if (width < width2) {
                            next = next2;
                            width = width2;
                        }
                    } while (it.hasNext());
                    detectedQuad = (DetectedQuad) next;
                }
            }
            DetectedQuad detectedQuad4 = detectedQuad;
            Matrix matrix2 = new Matrix();
            // The inverse maps points in the rotated bitmap back to the original frame.
            matrix.invert(matrix2);
            if (detectedQuad4 != null) {
                int[] indices = POINT_INDICES;
                // A missing group becomes an empty list, which fails the check below.
                ArrayList arrayList = new ArrayList(9);
                for (int i2 = 0; i2 < 9; i2++) {
                    PointGroup pointGroup = (PointGroup) detectedQuad4.groups.get(indices[i2]);
                    arrayList.add(pointGroup != null ? pointGroup.points : EmptyList.INSTANCE);
                }
                boolean z5 = true;
                // A result is built only when all nine groups have at least one point.
                if (!arrayList.isEmpty()) {
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        if (((List) it2.next()).isEmpty()) {
                            z5 = false;
                        }
                    }
                }
                if (z5) {
                    int size = arrayList.size();
                    float[][] fArr = new float[size][];
                    for (int i2 = 0; i2 < size; i2++) {
                        List list2 = (List) arrayList.get(i2);
                        // Points are flattened into x,y pairs.
                        float[] fArr2 = new float[list2.size() * 2];
                        Iterator it3 = ((Iterable) list2).iterator();
                        int i3 = 0;
                        while (it3.hasNext()) {
                            Object next3 = it3.next();
                            int i4 = i3 + 1;
                            if (i3 >= 0) {
                                PointF pointF = (PointF) next3;
                                int i5 = i3 * 2;
                                fArr2[i5] = pointF.x;
                                fArr2[i5 + 1] = pointF.y;
                                i3 = i4;
                            } else {
                                Preconditions.throwIndexOverflow();
                                throw null;
                            }
                        }
                        // Map back to the unrotated frame and normalize to [0, 1]
                        matrix2.mapPoints(fArr2);
                        int k = MathUtils.clamp(0, fArr2.length - 1, 2);
                        // Divides x by the original width and y by the original height, one pair
                        // at a time. For example, x = 320 in a 640-wide frame becomes 0.5.
                        if (k >= 0) {
                            int i6 = 0;
                            while (true) {
                                fArr2[i6] = fArr2[i6] / bitmap.getWidth();
                                fArr2[i6 + 1] = fArr2[i6 + 1] / bitmap.getHeight();
                                if (i6 == k) {
                                    break;
                                } else {
                                    i6 += 2;
                                }
                            }
                        }
                        fArr[i2] = fArr2;
                    }
                    detectionResult = new FaceLandmarks(16, fArr);
                }
            }
            if (detectionResult != null) {
                lastResult = detectionResult;
                // Records wall-clock time, not elapsedRealtime.
                lastDetectionTime = System.currentTimeMillis();
                failureCount = 0;
                return;
            }
            // After three misses in a row, try the next rotation
            failureCount++;
            if (failureCount >= 3) {
                // Cycles through 0, 90, 180, 270 and back to 0.
                rotationDegrees = (rotationDegrees + 90) % 360;
                failureCount = 0;
                return;
            }
            return;
        } finally {
            // Only the rotated copy is recycled. The caller's bitmap is never recycled here.
            if (createBitmap != bitmap) {
                createBitmap.recycle();
            }
        }
    }
}
