/*
 * The id argument is discarded; instances hold nothing.
 */
package unnamed;

/** The innermost value of a registration. */
public final class ComponentOptions {
    public ComponentOptions(int id) {
    }
}
