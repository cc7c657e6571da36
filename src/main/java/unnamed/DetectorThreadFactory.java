/*
 * Every thread it makes has the same fixed name and is a daemon, so a pending scan never keeps the
 * process from exiting.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/** Makes ScanDetector's one named daemon thread. */
public final class DetectorThreadFactory implements ThreadFactory {
    public final int type;

    public DetectorThreadFactory(int type) {
        this.type = type;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "mnb-face-scan");
        thread.setDaemon(true);
        return thread;
    }
}
