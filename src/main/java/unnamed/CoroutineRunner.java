/*
 * Ignores the context and runs the task synchronously, so its exceptions reach the caller.
 */
package unnamed;

public abstract class CoroutineRunner {
    /** Runs the task on this thread and returns when it is done. */
    public static void runBlocking(EmptyContext context, Runnable task) {
        task.run();
    }
}
