package unnamed;

/** A message's builder, started from its default instance. */
public final class xc3 {
    public final vl3 instance;

    public xc3(vl3 instance) {
        this.instance = instance;
    }
}
