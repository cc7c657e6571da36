package unnamed;

/** A codec profile level's bit depth and HDR format. */
public final class zc {
    public final int h;
    public final int j;

    public zc(int h, int j) {
        this.h = h;
        this.j = j;
    }
}
