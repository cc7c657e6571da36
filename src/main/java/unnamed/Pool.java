package unnamed;

import java.util.ArrayDeque;

/** Hands out at most {@code capacity} OutputFrames at once, reusing the ones given back. */
public final class Pool {
    public final int capacity;
    private final ArrayDeque<OutputFrame> free = new ArrayDeque<>();
    private int created;

    public Pool(int capacity) {
        this.capacity = capacity;
    }

    /** A free frame, or null when all of them are out. */
    public synchronized OutputFrame acquire() {
        OutputFrame frame = free.poll();
        if (frame == null && created < capacity) {
            created++;
            frame = new OutputFrame();
        }
        return frame;
    }

    public synchronized void release(OutputFrame frame) {
        free.push(frame);
    }
}
