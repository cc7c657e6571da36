/*
 * One callback with no arguments; implementers define how the stream ends.
 */
package unnamed;

/** Stops an input on error by ending its stream (SwitchRunnable case 0). */
public interface InputOnErrorStopper {
    void endOfStream();
}
