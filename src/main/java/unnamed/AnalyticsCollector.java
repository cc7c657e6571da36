/*
 * Subclasses supply the event time and the dispatch; listeners is a public, mutable field with no
 * default.
 */
package unnamed;

/** Sends events to its listeners (SwitchRunnable case 18 sends the last one, then releases them). */
public abstract class AnalyticsCollector {
    public Listeners listeners;

    public abstract long currentEventTime();

    public abstract void sendEvent(long eventTime, int eventId, ListenerAction action);

    /** The collector's listeners. */
    public interface Listeners {
        void release();
    }
}
