package unnamed;

import android.content.BroadcastReceiver;

/** Receives state broadcasts and reports them to its owner's handler (SwitchRunnable case 4). */
public abstract class StateReceiver extends BroadcastReceiver {
    public ReceiverStatus status;
    public ReceiverOwner owner;

    /** Whether the receiver still reports what it receives. */
    public abstract static class ReceiverStatus {
        public boolean enabled;
    }

    /** The object that registered the receiver. */
    public abstract static class ReceiverOwner {
        public StateHandler handler;
    }

    /** Handles a state change. */
    public interface StateHandler {
        void handleState(int state, boolean flag);
    }
}
