/*
 * Wraps a throwable immutably; the cause may be any Throwable, null included.
 */
package unnamed;

/** A completion that failed with the given cause. */
public final class FailedCompletion {
    public final Throwable cause;

    public FailedCompletion(Throwable cause) {
        this.cause = cause;
    }
}
