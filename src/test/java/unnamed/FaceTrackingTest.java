/*
 * Follows face tracking through BeautyFilter2. For an OES frame, onFrame starts a scan on
 * ScanDetector's executor, at most once every 70 ms and only when none is running. detectCorners
 * keeps the largest face from DetectorRunner.faces, stores its nine point groups normalised to the
 * scanned bitmap, and turns the scan 90 degrees after three misses. The filter then uses landmarks
 * that are under 600 ms old: it smooths small moves, draws the mask, and builds each sticker type
 * once through BlushSpriteFactory's cache. All of this state is static, so reset waits for the
 * executor and clears it.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.webrtc.TextureBufferImpl;
import org.webrtc.VideoFrame;

@RunWith(RobolectricTestRunner.class)
public class FaceTrackingTest {
    // A face whose group 0 starts at (x, y) pixels of the scanned bitmap; group `skip` left out.
    static DetectedQuad face(int size, float x, float y, int skip) {
        // The face's bounds are size pixels square, which is what decides the largest face.
        DetectedQuad quad = new DetectedQuad(new Rect(0, 0, size, size));
        for (int g = 0; g < 9; g++) {
            if (g != skip) {
                // Group g is shifted by 9g across and 5g down, so every group has its own three
                // points.
                quad.groups.put(ScanDetector.POINT_INDICES[g], new PointGroup(List.of(new PointF(x + g * 9, y + g * 5),
                        new PointF(x + g * 9 + 8, y + g * 5), new PointF(x + g * 9, y + g * 5 + 8))));
            }
        }
        return quad;
    }

    // Nine fresh normalised groups whose first point is (v, v).
    static FaceLandmarks fresh(float v) {
        float[][] points = new float[9][];
        for (int g = 0; g < 9; g++) {
            float x = v + g * 0.03f, y = v + g * 0.01f;
            points[g] = new float[]{x, y, x + 0.02f, y, x, y + 0.02f};
        }
        // Stamping the detection time now makes these landmarks count as fresh when the filter
        // checks their age.
        ScanDetector.lastDetectionTime = System.currentTimeMillis();
        // Sets the result directly, without running a scan.
        return ScanDetector.lastResult = new FaceLandmarks(16, points);
    }

    static void pass(int width, int height) throws Exception {
        VideoFrame in = new VideoFrame(new TextureBufferImpl(width, height, VideoFrame.TextureBuffer.Type.OES, 1,
                new Matrix(), null, null, null), 0, 0L);
        VideoFrame out = BeautyFilter2.INSTANCE.onFrame(in);
        assertNotSame(in, out);
        out.release();
        // Waiting on an empty task lets a scan that onFrame queued on the same executor finish
        // before the test reads its results.
        ScanDetector.executor.submit(() -> {}).get();
    }

    static float[] first(int group) {
        float[] xy = ScanDetector.lastResult.points[group];
        return new float[]{xy[0], xy[1]};
    }

    @Before
    public void reset() throws Exception {
        // Stops a scan left over from the previous test from writing state after it has been
        // cleared below.
        ScanDetector.executor.submit(() -> {}).get();
        ScanDetector.running = false;
        ScanDetector.lastResult = ScanDetector.pendingResult = null;
        ScanDetector.frameTimeMillis = ScanDetector.lastDetectionTime = 0;
        ScanDetector.rotationDegrees = ScanDetector.failureCount = 0;
        DetectorRunner.faces.clear();
        BlushSpriteFactory.cache.clear();
        BeautyFilter.initFailed = false;
        // Lips at half give the filter something to draw, so every pass gives a new output frame.
        BeautyFilter2.applySettings(Map.of("lips", 0.5));
        // Made ahead, so that its set-up does not count against the 600 ms freshness of a test's landmarks.
        if (BeautyFilter.instance == null) {
            BeautyFilter.instance = new BeautyFilter();
        }
    }

    @Test
    public void frameScansAScaledCopyAndStoresTheFaceNormalised() throws Exception {
        DetectorRunner.faces.add(face(40, 96, 54, -1));
        pass(320, 180);
        assertEquals(9, ScanDetector.lastResult.points.length);
        // A 320 by 180 frame is scanned at 384 by 216, so a face at (96, 54) normalises to 96/384
        // and 54/216, which is 0.25 each.
        assertArrayEquals(new float[]{0.25f, 0.25f}, first(0), 1e-6f);
        // The running flag is cleared again once the scan is done.
        assertFalse(ScanDetector.running);
    }

    @Test
    public void scansAreThrottledTo70MsAndOneAtATime() throws Exception {
        // A scan stamped ahead of now stands for one that has just been made, whatever this machine's speed.
        long scanned = ScanDetector.frameTimeMillis = System.currentTimeMillis() + 1000;
        pass(320, 180);
        // Less than 70 ms has passed since the stamped scan, so no scan starts and the stamp
        // stays.
        assertEquals(scanned, ScanDetector.frameTimeMillis);
        ScanDetector.frameTimeMillis = scanned = System.currentTimeMillis() - 70;
        ScanDetector.running = true;
        pass(320, 180);
        // 70 ms has passed, but a scan is still running, so this frame is skipped as well.
        assertEquals(scanned, ScanDetector.frameTimeMillis);
        ScanDetector.running = false;
        pass(320, 180);
        // Once nothing is running, a scan starts and stamps the current time.
        assertTrue(ScanDetector.frameTimeMillis >= scanned + 70);
    }

    @Test
    public void largestFaceWinsAndAFaceMissingAGroupCountsAsAMiss() {
        Bitmap scan = Bitmap.createBitmap(384, 216, Bitmap.Config.ARGB_8888);
        DetectorRunner.faces.addAll(List.of(face(10, 0, 0, -1), face(30, 192, 108, -1), face(20, 0, 0, -1)));
        ScanDetector.detectCorners(scan);
        // The 30-pixel face is the largest, and it sits at (192, 108), which is 0.5 and 0.5 of the
        // 384 by 216 scan.
        assertArrayEquals(new float[]{0.5f, 0.5f}, first(0), 1e-6f);
        ScanDetector.lastResult = null;
        DetectorRunner.faces.set(1, face(30, 192, 108, 4));
        ScanDetector.detectCorners(scan);
        // The largest face lacks group 4, so the whole scan counts as a miss. The smaller complete
        // faces are not used in its place.
        assertNull(ScanDetector.lastResult);
        assertEquals(1, ScanDetector.failureCount);
    }

    @Test
    public void threeMissesTurnTheScanAndPointsMapBackToTheUnrotatedFrame() {
        Bitmap scan = Bitmap.createBitmap(384, 216, Bitmap.Config.ARGB_8888);
        for (int miss = 1; miss <= 3; miss++) {
            assertEquals(0, ScanDetector.rotationDegrees);
            ScanDetector.detectCorners(scan);
        }
        // The third miss in a row turns the scan to 90 degrees and resets the miss count.
        assertEquals(90, ScanDetector.rotationDegrees);
        assertEquals(0, ScanDetector.failureCount);
        DetectorRunner.faces.add(face(30, 108, 192, -1));
        ScanDetector.detectCorners(scan);
        // In the turned scan the face at (108, 192) maps back to the centre of the unturned frame,
        // since 108/216 and 192/384 are both 0.5.
        assertArrayEquals(new float[]{0.5f, 0.5f}, first(0), 1e-6f);
        // detectCorners leaves the caller's bitmap usable.
        assertFalse(scan.isRecycled());
    }

    @Test
    public void freshLandmarksDrawTheMaskAndEachStickerTypeBuildsOnce() throws Exception {
        // A running flag blocks new scans, so the landmarks that fresh sets are the ones that get
        // drawn.
        ScanDetector.running = true;
        // Expected number of built sprites for each sticker type, indexed by type. The loop jumps
        // from 9 to 12, so types 10 and 11 are not run.
        int[] sizes = {0, 3, 1, 1, 1, 1, 1, 1, 1, 2, 0, 0, 0};
        for (int type = 1; type <= 12; type += type == 9 ? 3 : 1) {
            BeautyFilter2.settings = new BeautyParams(0, 0, 0, 0, 0, 1, 0, 0.5f, 0, 0, 0, 0, type);
            fresh(0.4f);
            pass(360, 200);
            assertEquals(sizes[type], ((List) BlushSpriteFactory.cache.get(type)).size());
        }
        // The mask is 90 wide, a quarter of the 360-pixel frame.
        assertEquals(90, BeautyFilter.instance.maskBuffer.getWidth());
        Object built = BlushSpriteFactory.cache.get(1);
        BeautyFilter2.applySettings(Map.of("sticker", 1));
        pass(360, 200);
        // Choosing sticker 1 again reuses the list that is already cached instead of building a
        // new one.
        assertSame(built, BlushSpriteFactory.cache.get(1));
    }

    @Test
    public void landmarksOlderThan600MsAreDropped() throws Exception {
        ScanDetector.running = true;
        BeautyFilter2.applySettings(Map.of("sticker", 2));
        ScanDetector.pendingResult = fresh(0.4f);
        // 601 ms puts the detection just past the 600 ms limit.
        ScanDetector.lastDetectionTime -= 601;
        pass(320, 180);
        assertNull(ScanDetector.pendingResult);
        // Stale landmarks are dropped before drawing, so no sticker is built.
        assertTrue(BlushSpriteFactory.cache.isEmpty());
    }

    @Test
    public void smallMovesAreSmoothedAndLargeOnesFollowed() throws Exception {
        ScanDetector.running = true;
        FaceLandmarks latest = fresh(0.5f);
        pass(320, 180);
        float[] kept = ScanDetector.pendingResult.points[0];
        // The filter keeps its own copy of the points and then updates that copy in place, which
        // is why kept shows later changes.
        assertNotSame(latest.points[0], kept);
        assertEquals(0.5f, kept[0], 1e-6f);
        fresh(0.55f);
        pass(320, 180);
        // A 0.05 move is blended: 0.5 + 0.55 × 0.05 = 0.5275.
        assertEquals(0.5275f, kept[0], 1e-6f);
        fresh(0.9f);
        pass(320, 180);
        // A jump of 0.35 is taken over directly, without smoothing.
        assertEquals(0.9f, kept[0], 1e-6f);
    }
}
