package unnamed;

/** An input being processed that holds one closeable resource (SwitchRunnable case 10). */
public abstract class ProcessingInput {
    public AutoCloseable resource;
}
