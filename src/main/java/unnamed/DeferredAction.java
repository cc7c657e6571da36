/*
 * Holds the action in a public field that starts as null.
 */
package unnamed;

/** An action put off until SwitchRunnable case 14 runs it. */
public abstract class DeferredAction {
    public Runnable pendingAction;
}
