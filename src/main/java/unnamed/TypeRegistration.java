/*
 * Registers nested RegisteredType bindings when the class loads, and offers a Binder whose accept
 * never completes normally.
 */
package unnamed;

public final class TypeRegistration implements Binder {
    public static final TypeRegistration INSTANCE = new TypeRegistration();

    static {
        Marker.register(Marker.bind(RegisteredType.class, Marker.scope(Marker.bind(RegisteredType.class, Marker.scope(Marker.bind(RegisteredType.class, Marker.scope(Marker.bind(RegisteredType.class, new RegisteredTypeValue(1)), 2)), 3)), 4)));
    }

    @Override
    public void accept(Object target, Object receiver) {
        // For a null target, receiver is cast to TypeReceiver and then a NullPointerException is
        // thrown; any other target gets a ClassCastException.
        if (target == null) {
            TypeReceiver typedReceiver = (TypeReceiver) receiver;
            throw null;
        }
        throw new ClassCastException();
    }
}
