/*
 * Both flags start false; nothing here guards them across threads.
 */
package unnamed;

/** Progress of one capture; read and written on the main thread only. */
public final class CaptureState {
    public boolean completed;
    public boolean captureStarted;
}
