package unnamed;

/** A resource closed by SwitchRunnable case 21. */
public interface ManagedResource {
    void close();
}
