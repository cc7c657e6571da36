package unnamed;

public final class ClassRegistry implements Binder {
    public static final ClassRegistry INSTANCE = new ClassRegistry();

    static {
        // Registers RegisteredEntry bindings nested around AliasIndexer(1), wrapped in scopes 2
        // through 7 from the inside out.
        Marker.register(Marker.bind(RegisteredEntry.class,
                Marker.scope(Marker.bind(RegisteredEntry.class,
                Marker.scope(Marker.bind(RegisteredEntry.class,
                Marker.scope(Marker.bind(RegisteredEntry.class,
                Marker.scope(Marker.bind(RegisteredEntry.class,
                Marker.scope(Marker.bind(RegisteredEntry.class,
                Marker.scope(Marker.bind(RegisteredEntry.class, new AliasIndexer(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // This method never returns normally. A non-null first argument throws ClassCastException.
        // A null one ends in the NullPointerException from throw null.
        if (obj != null) {
            throw new ClassCastException();
        }
        BinderTarget target = (BinderTarget) obj2;
        throw null;
    }
}
