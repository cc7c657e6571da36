package unnamed;

public abstract class eq1 {
    /** Throws IllegalArgumentException with the given message. */
    public static void c(String message) {
        throw new IllegalArgumentException(message);
    }
}
