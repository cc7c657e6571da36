package unnamed;

import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceViewRenderer;

/**
 * Passes a width and height on to a target: {@code kind} 0 is a {@link FrameRenderer}, 1 a
 * {@link SurfaceTextureHelper}, anything else a {@link SurfaceViewRenderer}.
 */
public final class RenderTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int width;
    public final int height;

    /**
     * Argument order differs from field order; kind comes last.
     */
    public RenderTask(Object target, int width, int height, int kind) {
        this.kind = kind;
        this.target = target;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        // kind must match the target's class, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                FrameRenderer frameRenderer = (FrameRenderer) target;
                boolean changed = false;
                // Both dimensions are updated before refreshing, so a change to width and height
                // triggers only one refresh.
                if (frameRenderer.width != width) {
                    frameRenderer.width = width;
                    changed = true;
                }
                if (frameRenderer.height != height) {
                    frameRenderer.height = height;
                    changed = true;
                }
                // Only propagate changes if there is a real resolution change
                if (changed) {
                    frameRenderer.refresh();
                }
                return;
            case 1:
                ((SurfaceTextureHelper) target).setTextureSize(width, height);
                return;
            default:
                ((SurfaceViewRenderer) target).onFrameResolutionChanged(width, height, 0);
        }
    }
}
