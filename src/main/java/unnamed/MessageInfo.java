package unnamed;

/** A message's info: its default instance, its field table (info) and the objects that table names. */
public final class MessageInfo {
    public final LiteMessage instance;
    public final String info;
    public final Object[] objects;

    public MessageInfo(LiteMessage instance, String info, Object[] objects) {
        this.instance = instance;
        this.info = info;
        this.objects = objects;
    }
}
