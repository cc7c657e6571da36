package unnamed;

public abstract class ConfigDefaults {
    public static final t50 DEFAULTS = new t50(21);

    static {
        // Triggers initialization of ne4.
        ne4 instance = ne4.c;
    }
}
