/*
 * Reports the stored width and height with rotation 0; the fields must be set before refresh, or
 * 0x0 is reported.
 */
package unnamed;

import org.webrtc.RendererCommon;

/** Holds a frame size and hands it on to its renderer events (RenderTask kind 0). */
public class FrameRenderer {
    public final RendererCommon.RendererEvents events;
    public int width;
    public int height;

    public FrameRenderer(RendererCommon.RendererEvents events) {
        this.events = events;
    }

    public void refresh() {
        events.onFrameResolutionChanged(width, height, 0);
    }
}
