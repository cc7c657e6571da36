package unnamed;

public abstract class b7 {
    /** Copies src[start, end) into dest from destOffset on. */
    public static void f(int destOffset, int start, int end, Object[] src, Object[] dest) {
        System.arraycopy(src, start, dest, destOffset, end - start);
    }
}
