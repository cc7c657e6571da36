package unnamed;

/** Holds the marker that stands in a sparse array's slot for a deleted value. */
public abstract class p13 {
    public static final Object a = new Object();
}
