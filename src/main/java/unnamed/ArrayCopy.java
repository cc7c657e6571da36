/*
 * Reorders the arguments for System.arraycopy; end minus start elements are copied, so an end
 * below start throws.
 */
package unnamed;

public abstract class ArrayCopy {
    /** Copies src[start, end) into dest from destOffset on. */
    public static void copyRange(int destOffset, int start, int end, Object[] src, Object[] dest) {
        System.arraycopy(src, start, dest, destOffset, end - start);
    }
}
