/*
 * Idle time and host sit in public fields; the host in turn exposes its controller publicly.
 */
package unnamed;

/** Counts idle time and times out its host's session (SwitchRunnable case 19). */
public abstract class IdleMonitor {
    public long idleTimeMs;
    public MonitorHost host;

    /** The object that owns the session controller. */
    public abstract static class MonitorHost {
        public SessionController controller;
    }
}
