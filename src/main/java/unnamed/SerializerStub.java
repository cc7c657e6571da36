/*
 * Registers nested Component bindings when the class loads and exposes one shared instance; its
 * accept ends in an exception on both branches.
 */
package unnamed;

/** Binder stub whose {@link #accept} always throws. */
public final class SerializerStub implements Binder {
    public static final SerializerStub INSTANCE = new SerializerStub();

    static {
        Class<Component> serializerClass = Component.class;
        Class<Component> componentClass = Component.class;
        // Binds Component three times, wrapping inner bindings in scopes 2 and 3 around
        // ComponentOptions(1).
        Marker.register(Marker.bind(Component.class, Marker.scope(Marker.bind(componentClass, Marker.scope(Marker.bind(serializerClass, new ComponentOptions(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object field, Object value) {
        if (field == null) {
            BoundValue boundValue = (BoundValue) value;
            throw null;
        }
        throw new ClassCastException();
    }
}
