/*
 * One helper that always throws, so a call never returns normally.
 */
package unnamed;

public abstract class ArgumentChecks {
    /** Throws IllegalArgumentException with the given message. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
