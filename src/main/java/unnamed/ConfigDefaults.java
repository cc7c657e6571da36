/*
 * Exposes the DEFAULTS ConfigValues and makes loading this class also initialize
 * ConfigInitializer.
 */
package unnamed;

public abstract class ConfigDefaults {
    public static final ConfigValues DEFAULTS = new ConfigValues(21);

    static {
        // Triggers initialization of ConfigInitializer.
        ConfigInitializer instance = ConfigInitializer.INSTANCE;
    }
}
