/*
 * Turns a future's checked failures into RuntimeException: an execution failure is rethrown
 * wrapping its cause, and an interrupt restores the thread's interrupt flag before being wrapped.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public abstract class Awaiter {
    /** Blocks until the future's result is there; a failure is thrown again unchecked. */
    public static Object await(Future future) {
        try {
            return future.get();
        } catch (ExecutionException e) {
            throw new RuntimeException(e.getCause());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        }
    }
}
