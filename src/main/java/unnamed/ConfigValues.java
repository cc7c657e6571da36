/*
 * The constructor ignores its id, so instances carry no data.
 */
package unnamed;

/** The configuration defaults ConfigDefaults holds. */
public final class ConfigValues {
    public ConfigValues(int id) {
    }
}
