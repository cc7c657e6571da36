package unnamed;

/** The host's message registry: a name maps to the adapter that takes its messages (null: none). */
public interface Registry {
    void register(String name, ListenerAdapter adapter);
}
