package unnamed;

/** The single instance ConfigDefaults initialises. */
public final class ne4 {
    public static final ne4 c = new ne4();
}
