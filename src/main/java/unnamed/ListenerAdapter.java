package unnamed;

/**
 * What a CallbackRegistration puts in the registry: hands each message on to its listener through
 * the registration's executor.
 */
public final class ListenerAdapter {
    public final CallbackRegistration registration;
    public final Listener listener;

    public ListenerAdapter(CallbackRegistration registration, Listener listener) {
        this.registration = registration;
        this.listener = listener;
    }

    public void onMessage(Object message) {
        registration.executor.execute(() -> listener.onMessage(message));
    }
}
