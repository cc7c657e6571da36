/*
 * Returns its output frame to the static BeautyFilter.pool, which all filters share; run reads
 * only output, never filter or type.
 */
package unnamed;

/** Run when an output frame's texture buffer is released: gives the frame back to the pool. */
public final class FrameCallback implements Runnable {
    public final int type;
    public final BeautyFilter filter;
    public final OutputFrame output;

    public FrameCallback(int type, BeautyFilter filter, OutputFrame output) {
        this.type = type;
        this.filter = filter;
        this.output = output;
    }

    @Override
    public void run() {
        BeautyFilter.pool.release(output);
    }
}
