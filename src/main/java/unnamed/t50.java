package unnamed;

/** The configuration defaults ConfigDefaults holds. */
public final class t50 {
    public t50(int id) {
    }
}
