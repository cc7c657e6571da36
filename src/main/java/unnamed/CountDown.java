/*
 * Public fields hold the count, a cancel flag and a failure, with lock as the monitor that finish
 * runs under.
 */
package unnamed;

/** A count of expected arrivals that finishes once it reaches zero (SwitchRunnable case 2). */
public abstract class CountDown {
    public final Object lock = new Object();
    public boolean canceled;
    public long remaining;
    public Throwable failure;

    /** Called once, under the lock, when the last expected arrival is counted. */
    public abstract void finish();
}
