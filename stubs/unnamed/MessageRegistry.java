/*
 * Stand-in for the host's message registry that CallbackRegistration registers with (outside code
 * that no package registry serves): it keeps the adapter registered per name and hands a message
 * for a name on to it.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class MessageRegistry implements Registry {
    private final Map<String, ListenerAdapter> adapters = new HashMap<>();

    @Override
    public void register(String name, ListenerAdapter adapter) {
        if (adapter == null) {
            adapters.remove(name);
        } else {
            adapters.put(name, adapter);
        }
    }

    /** Hands the message to the adapter registered under the name, if there is one. */
    public void send(String name, Object message) {
        ListenerAdapter adapter = adapters.get(name);
        if (adapter != null) {
            adapter.onMessage(message);
        }
    }
}
