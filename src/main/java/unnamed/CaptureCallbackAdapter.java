/*
 * The holder field is public and mutable, and it starts as null.
 */
package unnamed;

/** Hands capture callbacks to the request it holds (SwitchRunnable case 13). */
public abstract class CaptureCallbackAdapter {
    public RequestHolder holder;
}
