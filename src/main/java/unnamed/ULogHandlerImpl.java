package unnamed;

/** A log handler whose work SwitchRunnable case 11 runs to completion on the calling thread. */
public interface ULogHandlerImpl {
    void handle();
}
