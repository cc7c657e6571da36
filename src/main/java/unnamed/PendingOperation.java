package unnamed;

/** One queued operation of an {@link OperationQueue}. */
public abstract class PendingOperation {
    public Runnable action;
}
