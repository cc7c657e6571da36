package unnamed;

/** The innermost value of a registration. */
public final class RegisteredTypeValue {
    public RegisteredTypeValue(int id) {
    }
}
