/*
 * A holder, with no instances, for an executor that runs each task on the same thread.
 */
package unnamed;

public final class DefaultExecutors {
    /** Runs each task at once, on the calling thread. */
    public static final TaskExecutor DEFAULT = Runnable::run;

    private DefaultExecutors() {
    }
}
