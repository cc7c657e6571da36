/*
 * A singleton: the private constructor leaves INSTANCE as the only instance.
 */
package unnamed;

/** The context that adds nothing to a task run by {@link CoroutineRunner}. */
public final class EmptyContext {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }
}
