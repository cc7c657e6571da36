/*
 * A two-argument callback; what binding means is left to implementers.
 */
package unnamed;

/** Binds a value to a target. */
public interface Binder {
    void accept(Object target, Object value);
}
