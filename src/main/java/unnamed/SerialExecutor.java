package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** Runs the tasks given to it one at a time, in order, on another executor (SwitchRunnable case 16). */
public class SerialExecutor implements Executor {
    public final Executor executor;
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    public final AtomicBoolean running = new AtomicBoolean();

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    /** Queues the task and schedules one pass. */
    @Override
    public void execute(Runnable task) {
        queue.add(task);
        executor.execute(new SwitchRunnable(16, this));
    }
}
