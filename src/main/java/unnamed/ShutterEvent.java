package unnamed;

/** A shutter event of one type. */
public final class ShutterEvent {
    public final int type;

    public ShutterEvent(int type) {
        this.type = type;
    }
}
