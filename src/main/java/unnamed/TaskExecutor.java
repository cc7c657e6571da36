package unnamed;

/** Runs the tasks of a CallbackRegistration. */
public interface TaskExecutor {
    void execute(Runnable task);
}
