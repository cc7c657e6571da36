/*
 * Binds a name in a registry to a listener, wrapping the listener in a ListenerAdapter that also
 * holds this registration and its executor.
 */
package unnamed;

public final class CallbackRegistration {
    public final TaskExecutor executor;
    public final Registry registry;
    public final String name;

    public CallbackRegistration(Registry registry, String name, TaskExecutor executor) {
        this.registry = registry;
        this.name = name;
        this.executor = executor;
    }

    public CallbackRegistration(Registry registry, String name) {
        this(registry, name, DefaultExecutors.DEFAULT);
    }

    public final void setListener(Listener listener) {
        ListenerAdapter adapter;
        // A null listener registers null under the same name instead of an adapter.
        adapter = listener == null ?
                null : new ListenerAdapter(this, listener);
        this.registry.register(this.name, adapter);
    }
}
