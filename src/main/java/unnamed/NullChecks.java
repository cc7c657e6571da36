package unnamed;

public abstract class NullChecks {
    /** Throws NullPointerException with the given message. */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
