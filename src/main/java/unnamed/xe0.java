package unnamed;

/** A dynamic range: its encoding and bit depth. */
public final class xe0 {
    public static final xe0 d = new xe0(1, 8);
    public static final xe0 e = new xe0(3, 10);
    public static final xe0 f = new xe0(4, 10);
    public static final xe0 g = new xe0(5, 10);
    public static final xe0 h = new xe0(6, 10);
    public static final xe0 i = new xe0(6, 8);

    public final int a;
    public final int b;

    public xe0(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
