/*
 * Borrows an output frame from the static pool, then has applyBeauty draw the input at the texture
 * buffer's own width and height.
 */
package unnamed;

import java.util.concurrent.Callable;

import org.webrtc.VideoFrame;

/**
 * Draws one frame through the filter on its thread; null when no output frame is free. A pass that
 * throws gives its output frame back to the pool before the throw goes on.
 */
public final class FrameDrawTask implements Callable<VideoFrame> {
    public final BeautyFilter filter;
    public final VideoFrame input;
    public final VideoFrame.TextureBuffer buffer;
    public final BeautyParams params;

    public FrameDrawTask(BeautyFilter filter, VideoFrame input, VideoFrame.TextureBuffer buffer, BeautyParams params) {
        this.filter = filter;
        this.input = input;
        this.buffer = buffer;
        this.params = params;
    }

    @Override
    public VideoFrame call() {
        OutputFrame output = BeautyFilter.pool.acquire();
        // A null return marks a dropped frame; an empty pool raises no exception.
        if (output == null) {
            return null;
        }
        try {
            return filter.applyBeauty(input, buffer, params, output, buffer.getWidth(), buffer.getHeight());
        } catch (Throwable e) {
            // Catching Throwable covers errors as well. The precise rethrow keeps e's original
            // type, so call() declares no checked exception.
            BeautyFilter.pool.release(output);
            throw e;
        }
    }
}
