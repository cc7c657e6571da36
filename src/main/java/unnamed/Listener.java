package unnamed;

/** Takes the messages sent to a CallbackRegistration's name. */
public interface Listener {
    void onMessage(Object message);
}
