/*
 * Checks RenderTask, which passes a frame width, height and rotation to a renderer target when it
 * runs. The tests cover three targets: a FrameRenderer, a SurfaceTextureHelper and a
 * SurfaceViewRenderer. Each test watches for the size to arrive through resolution events or the
 * helper's texture size.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceViewRenderer;

@RunWith(RobolectricTestRunner.class)
public class RenderTaskTest {
    private final List<String> heard = new ArrayList<>();
    /**
     * Records each resolution change as width x height @ rotation.
     */
    private final RendererCommon.RendererEvents events = new RendererCommon.RendererEvents() {
        public void onFirstFrameRendered() {
        }

        public void onFrameResolutionChanged(int width, int height, int rotation) {
            heard.add(width + "x" + height + "@" + rotation);
        }
    };

    @Test
    public void frameRendererRefreshesOncePerSizeChange() {
        FrameRenderer renderer = new FrameRenderer(events);
        new RenderTask(renderer, 640, 480, 0).run();
        new RenderTask(renderer, 640, 480, 0).run();
        // Running the same size twice reports it only once.
        assertEquals(List.of("640x480@0"), heard);
    }

    @Test
    public void surfaceTextureHelperGetsTextureSize() throws Exception {
        SurfaceTextureHelper helper = SurfaceTextureHelper.create("t", null);
        new RenderTask(helper, 320, 240, 1).run();
        CountDownLatch done = new CountDownLatch(1);
        // The helper applies the size on its own handler thread. A countdown posted after it, and
        // awaited here, makes sure that has happened.
        helper.getHandler().post(done::countDown);
        done.await();
        // textureWidth is private, so it is read through reflection.
        Field width = SurfaceTextureHelper.class.getDeclaredField("textureWidth");
        width.setAccessible(true);
        assertEquals(320, width.getInt(helper));
        helper.dispose();
    }

    @Test
    public void surfaceViewRendererHearsFrameSize() {
        SurfaceViewRenderer view = new SurfaceViewRenderer(RuntimeEnvironment.getApplication());
        view.init(EglBase.create().getEglBaseContext(), events);
        new RenderTask(view, 320, 240, 7).run();
        // The view reports rotation 0, although the task carried 7.
        assertEquals(List.of("320x240@0"), heard);
        view.release();
    }
}
