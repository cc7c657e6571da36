package unnamed;

/** A type that registrations bind to. */
public class RegisteredType {
}
