package unnamed;

/** The receiver type that TypeRegistration.accept casts to. */
public class TypeReceiver {
}
