package unnamed;

/** The innermost value of a registration. */
public final class j33 {
    public j33(int id) {
    }
}
