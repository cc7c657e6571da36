package unnamed;

/** Work waiting to be processed (SwitchRunnable case 12). */
public interface PendingWork {
    void process();
}
