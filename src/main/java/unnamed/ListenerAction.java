package unnamed;

/** The action an event performs on each listener; the int picks it, like SwitchRunnable's type. */
public final class ListenerAction {
    public final int type;

    public ListenerAction(int type) {
        this.type = type;
    }
}
