/*
 * A stopped flag beside one abstract step method.
 */
package unnamed;

/** A drawing animation that SwitchRunnable case 22 stops and advances one last time. */
public abstract class DrawingAnimation {
    public boolean stopped;

    public abstract void advance();
}
