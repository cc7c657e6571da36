package unnamed;

import java.util.ArrayList;

/** Operations waiting to run in order, and the failure that stops them (SwitchRunnable case 17). */
public abstract class OperationQueue {
    public final ArrayList<PendingOperation> pending = new ArrayList<>();
    public Throwable failure;
}
