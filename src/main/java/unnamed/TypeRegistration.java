package unnamed;

public final class TypeRegistration implements Binder {
    public static final TypeRegistration INSTANCE = new TypeRegistration();

    static {
        Marker.register(Marker.bind(u33.class, Marker.scope(Marker.bind(u33.class, Marker.scope(Marker.bind(u33.class, Marker.scope(Marker.bind(u33.class, new j33(1)), 2)), 3)), 4)));
    }

    @Override
    public void accept(Object target, Object receiver) {
        if (target == null) {
            xm1 typedReceiver = (xm1) receiver;
            throw null;
        }
        throw new ClassCastException();
    }
}
