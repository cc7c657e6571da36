/*
 * Drives BeautyFilter2 end to end on a Robolectric host: it registers one local track with the
 * plugin singleton, attaches the filter to that track's id, applies settings and plants a
 * synthetic face for the detector. Four 1280x720 OES texture frames then pass through the track's
 * processors. For each frame it prints whether the chain returned a new frame, with its size and
 * rotation. It then waits until ScanDetector.running is false and prints whether
 * ScanDetector.lastResult holds a face and the rotation the scan recorded.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;

import com.cloudwebrtc.webrtc.FlutterWebRTCPlugin;
import com.cloudwebrtc.webrtc.video.LocalVideoTrack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.webrtc.TextureBufferImpl;
import org.webrtc.VideoFrame;

/**
 * The README's example: a host with one local camera track runs BeautyFilter2 on its frames, with a
 * colour filter, lipstick and a sticker, while a face sits before the detector stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BeautyFilterExample {
    @Test
    public void run() throws InterruptedException {
        FlutterWebRTCPlugin plugin = new FlutterWebRTCPlugin();
        // The singleton and the "camera" entry are set before attachToTrack, which receives only
        // the id.
        FlutterWebRTCPlugin.sharedSingleton = plugin;
        LocalVideoTrack track = new LocalVideoTrack();
        plugin.localTracks.put("camera", track);
        BeautyFilter2.INSTANCE.attachToTrack("camera");
        BeautyFilter2.applySettings(Map.of("filter", 2, "strength", 0.8, "lips", 0.6, "lipColor", 1, "sticker", 1));

        // The face in pixels of the 384x216 copy that the filter scans of a 1280x720 frame: outline,
        // eyes, four lip lines and cheeks, each a ring of points around (x, y) with radii (rx, ry).
        float[][] rings = {{192, 110, 70, 95}, {165, 85, 14, 6}, {219, 85, 14, 6}, {192, 146, 24, 3},
                {192, 150, 22, 2}, {192, 152, 22, 2}, {192, 158, 24, 4}, {150, 125, 12, 10}, {234, 125, 12, 10}};
        DetectedQuad face = new DetectedQuad(new Rect(122, 15, 262, 205));
        for (int g = 0; g < 9; g++) {
            List<PointF> points = new ArrayList<>();
            for (int k = 0; k < 8; k++) {
                // Eight points per ring at steps of π/4; for the ring {165, 85, 14, 6}, k = 0
                // gives (179, 85) and k = 2 gives (165, 91).
                double a = Math.PI * k / 4;
                points.add(new PointF(rings[g][0] + rings[g][2] * (float) Math.cos(a), rings[g][1] + rings[g][3] * (float) Math.sin(a)));
            }
            // Ring g is stored under POINT_INDICES[g], so that array needs at least nine entries
            // or this loop throws.
            face.groups.put(ScanDetector.POINT_INDICES[g], new PointGroup(points));
        }
        DetectorRunner.faces.add(face);

        for (int i = 1; i <= 4; i++) {
            VideoFrame in = new VideoFrame(new TextureBufferImpl(1280, 720, VideoFrame.TextureBuffer.Type.OES, 1,
                    new Matrix(), null, null, null), 90, i * 33_000_000L);
            VideoFrame out = in;
            // Each processor receives the previous processor's output, so the order of the list
            // matters.
            for (LocalVideoTrack.ExternalVideoFrameProcessing processor : track.processors) {
                out = processor.onFrame(out);
            }
            VideoFrame.Buffer buffer = out.getBuffer();
            System.out.printf("frame %d: new frame %b, %dx%d, rotation %d%n",
                    i, out != in, buffer.getWidth(), buffer.getHeight(), out.getRotation());
            out.release();
            // The host's frame interval; the face scan that this frame started ends meanwhile.
            do {
                Thread.sleep(100);
            } while (ScanDetector.running);
            System.out.printf("  scan: face found %b, scan rotation %d%n",
                    ScanDetector.lastResult != null, ScanDetector.rotationDegrees);
        }
    }
}
