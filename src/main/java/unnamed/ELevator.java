/*
 * A single callback that takes an id and the event.
 */
package unnamed;

/** Receives shutter events (SwitchRunnable case 8). */
public interface ELevator {
    void onShutter(int id, ShutterEvent event);
}
