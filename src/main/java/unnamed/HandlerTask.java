/*
 * Every run calls handler.handle once; run reads neither continuation nor type, so all types
 * behave alike here.
 */
package unnamed;

/** The task that runs a log handler's work; the int picks the task, like SwitchRunnable's type. */
public final class HandlerTask implements Runnable {
    public final ULogHandlerImpl handler;
    public final Object continuation;
    public final int type;

    public HandlerTask(ULogHandlerImpl handler, Object continuation, int type) {
        this.handler = handler;
        this.continuation = continuation;
        this.type = type;
    }

    @Override
    public void run() {
        handler.handle();
    }
}
