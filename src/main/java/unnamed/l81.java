package unnamed;

public abstract class l81 {
    /** Throws NullPointerException with the given message. */
    public static void o(String message) {
        throw new NullPointerException(message);
    }
}
