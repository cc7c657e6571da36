/*
 * Same shape as DrawingAnimation: a stopped flag and advance.
 */
package unnamed;

/** An arc animation that SwitchRunnable case 24 stops and advances one last time. */
public abstract class DrawingArcAnimation {
    public boolean stopped;

    public abstract void advance();
}
