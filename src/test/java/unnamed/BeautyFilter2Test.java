/*
 * Checks BeautyFilter2, a single shared video filter. applySettings parses and clamps a map of
 * settings. attachToTrack adds the filter once as a processor of a local video track held by the
 * plugin singleton. onFrame redraws OES texture frames into new RGB frames taken from a pool of
 * six outputs, and otherwise hands the input back unchanged. The filter, its settings, the plugin
 * singleton and the set of processed tracks are all static, so every test starts from the state
 * that reset rebuilds.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Matrix;
import com.cloudwebrtc.webrtc.FlutterWebRTCPlugin;
import com.cloudwebrtc.webrtc.LocalTrack;
import com.cloudwebrtc.webrtc.video.LocalVideoTrack;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.webrtc.NV21Buffer;
import org.webrtc.TextureBufferImpl;
import org.webrtc.VideoFrame;
import org.webrtc.VideoFrame.TextureBuffer.Type;

@RunWith(RobolectricTestRunner.class)
public class BeautyFilter2Test {
    /**
     * Every test drives this one shared instance, which is why reset has to restore its static
     * state before each test.
     */
    static final BeautyFilter2 F = BeautyFilter2.INSTANCE;

    static VideoFrame frame(Type type) {
        // A 320 by 180 texture with rotation 90 and timestamp 7, so the test can see whether an
        // output frame carries these values over.
        return new VideoFrame(new TextureBufferImpl(320, 180, type, 1, new Matrix(), null, null, null), 90, 7L);
    }

    @Before
    public void reset() {
        BeautyFilter2.applySettings(Map.of("smooth", 0.5));
        // A failure simulated in one test would make every later OES frame pass through unless it
        // is cleared here.
        BeautyFilter.initFailed = false;
        // With no plugin singleton, attachToTrack has no tracks to look in, which the first attach
        // in the attach test relies on.
        FlutterWebRTCPlugin.sharedSingleton = null;
        // Without this, a track attached in one test would count as already processed in the next.
        BeautyFilter2.processedTracks.clear();
    }

    @Test
    public void settingsClampUnitsAndIndicesAndDefaultStrength() {
        // The map mixes ints, doubles, floats and a string, so the parser has to accept any boxed
        // number and cope with a value that is not a number.
        BeautyFilter2.applySettings(Map.of("smooth", 2, "whiten", -1, "rosy", "x", "lips", 0.25f,
                "filter", 3.7, "effect", 11, "lipColor", 5, "sticker", -1, "strength", "high"));
        BeautyParams p = BeautyFilter2.settings;
        // Worked through: smooth 2 clamps to 1, whiten -1 to 0, and the non-numeric rosy becomes
        // 0. Together with the sharpen and blush values, which were never given, they sum to 0.
        assertEquals(1f, p.smoothAmt, 0f);
        assertEquals(0f, p.whiten + p.rosy + p.sharpen + p.blushAmt, 0f);
        assertEquals(0.25f, p.lipAmt, 0f);
        assertEquals(1f, p.strength, 0f);
        // filter 3.7 is cut to 3 and lipColor 5 is kept, while effect 11 and sticker -1 both come
        // back as 0.
        assertEquals(List.of(3, 0, 5, 0), List.of(p.preset, p.effect, p.lipIndex, p.stickerType));
        BeautyFilter2.applySettings(Map.of("strength", 0.3));
        assertEquals(0.3f, BeautyFilter2.settings.strength, 1e-6f);
    }

    @Test
    public void attachAddsTheProcessorOncePerLocalVideoTrack() {
        // Attaching fails while there is no plugin singleton.
        assertFalse(F.attachToTrack("v"));
        FlutterWebRTCPlugin plugin = FlutterWebRTCPlugin.sharedSingleton = new FlutterWebRTCPlugin();
        LocalVideoTrack track = new LocalVideoTrack();
        plugin.localTracks.put("v", track);
        plugin.localTracks.put("a", new LocalTrack());
        // "a" holds a plain LocalTrack and "none" holds nothing, so only a LocalVideoTrack can
        // take the filter.
        assertFalse(F.attachToTrack("a"));
        assertFalse(F.attachToTrack("none"));
        assertTrue(F.attachToTrack("v"));
        // A second attach still reports success, but the processor list shows the filter was added
        // only once.
        assertTrue(F.attachToTrack("v"));
        assertEquals(List.of(F), track.processors);
    }

    @Test
    public void oesFrameComesBackRedrawnWithSizeRotationAndTime() {
        VideoFrame out = F.onFrame(frame(Type.OES));
        VideoFrame.TextureBuffer buffer = (VideoFrame.TextureBuffer) out.getBuffer();
        assertEquals(Type.RGB, buffer.getType());
        // Only the buffer type changes: size, rotation and timestamp all carry over from the
        // input.
        assertEquals(List.of(320, 180, 90, 7L), List.of(buffer.getWidth(), buffer.getHeight(), out.getRotation(), out.getTimestampNs()));
        // Releasing the output gives its slot back to the pool of six.
        out.release();
    }

    @Test
    public void inputPassesThroughWhenNothingCanOrNeedsToBeDrawn() {
        // An NV21 buffer is not a texture, so the filter returns it unchanged.
        VideoFrame nv21 = new VideoFrame(new NV21Buffer(new byte[24], 4, 4, null), 0, 0L);
        assertSame(nv21, F.onFrame(nv21));
        // An RGB texture also passes through; only OES input is redrawn.
        VideoFrame rgb = frame(Type.RGB);
        assertSame(rgb, F.onFrame(rgb));
        BeautyFilter.initFailed = true;
        VideoFrame oes = frame(Type.OES);
        assertSame(oes, F.onFrame(oes));
        BeautyFilter.initFailed = false;
        // A strength of 0.005 and a blush of 0.009 leave nothing worth drawing, so the OES frame
        // comes back as is.
        BeautyFilter2.applySettings(Map.of("filter", 3, "strength", 0.005, "blush", 0.009));
        assertSame(oes, F.onFrame(oes));
    }

    @Test
    public void withAllSixOutputsOutTheInputComesBackUntilOneIsReleased() {
        List<VideoFrame> outs = new ArrayList<>();
        // Six outputs held without release use up the whole pool.
        for (int i = 0; i < 6; i++) {
            outs.add(F.onFrame(frame(Type.OES)));
        }
        VideoFrame in = frame(Type.OES);
        // With no free output, the filter hands back the input instead of drawing.
        assertSame(in, F.onFrame(in));
        // Releasing a single output is enough for the next frame to be drawn again.
        outs.remove(0).release();
        VideoFrame again = F.onFrame(in);
        assertNotSame(in, again);
        again.release();
        outs.forEach(VideoFrame::release);
    }

    @Test
    public void failedPassesGiveTheirOutputsBackToThePool() {
        for (int i = 0; i < 6; i++) {
            // A zero-sized texture makes each pass fail. If a failed pass kept its output, six of
            // them would empty the pool and the frame at the end would come back as is.
            VideoFrame empty = new VideoFrame(new TextureBufferImpl(0, 0, Type.OES, 1, new Matrix(), null, null, null), 0, 0L);
            assertSame(empty, F.onFrame(empty));
        }
        VideoFrame in = frame(Type.OES);
        VideoFrame out = F.onFrame(in);
        assertNotSame(in, out);
        out.release();
    }
}
