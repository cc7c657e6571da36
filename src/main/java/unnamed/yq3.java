package unnamed;

/** A message's info: its default instance, its field table (info) and the objects that table names. */
public final class yq3 {
    public final vl3 instance;
    public final String info;
    public final Object[] objects;

    public yq3(vl3 instance, String info, Object[] objects) {
        this.instance = instance;
        this.info = info;
        this.objects = objects;
    }
}
