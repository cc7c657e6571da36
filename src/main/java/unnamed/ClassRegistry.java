/*
 * Exposes one shared ClassRegistry and, at class initialization, registers one binding built by
 * wrapping an AliasIndexer(1) in seven RegisteredEntry bind calls, with scope calls numbered 2
 * through 7 between them.
 */
package unnamed;

public final class ClassRegistry implements Binder {
    public static final ClassRegistry INSTANCE = new ClassRegistry();

    static {
        Marker.register(Marker.bind(RegisteredEntry.class,
                Marker.scope(Marker.bind(RegisteredEntry.class,
                Marker.scope(Marker.bind(RegisteredEntry.class,
                Marker.scope(Marker.bind(RegisteredEntry.class,
                Marker.scope(Marker.bind(RegisteredEntry.class,
                Marker.scope(Marker.bind(RegisteredEntry.class,
                Marker.scope(Marker.bind(RegisteredEntry.class, new AliasIndexer(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void accept(Object target, Object receiver) {
        // accept never returns normally: a non-null target throws ClassCastException, and
        // otherwise the receiver is cast and a NullPointerException follows.
        if (target != null) {
            throw new ClassCastException();
        }
        BinderTarget typedReceiver = (BinderTarget) receiver;
        throw null;
    }
}
