package unnamed;

import kotlin.UninitializedPropertyAccessException;

public abstract class Preconditions {
    /** Throws for a late-initialised property that was read before it was set. */
    public static void fail(String name) {
        throw new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
