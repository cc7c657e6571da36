/*
 * One eagerly built instance that has no state of its own.
 */
package unnamed;

/** The single instance ConfigDefaults initialises. */
public final class ConfigInitializer {
    public static final ConfigInitializer INSTANCE = new ConfigInitializer();
}
