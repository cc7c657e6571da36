/*
 * A binary search that ignores every key past size.
 */
package unnamed;

public abstract class ContainerHelpers {
    /** Binary search of the first {@code size} sorted keys: the key's index, or ~insertion point when absent. */
    public static int binarySearch(long[] keys, int size, long key) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            // The unsigned shift keeps mid correct even when low + high overflows int.
            int mid = (low + high) >>> 1;
            long midKey = keys[mid];
            if (midKey < key) {
                low = mid + 1;
            } else if (midKey > key) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        // For keys {10, 20, 30} and key 25, low ends at 2, and ~2 = -3 is returned.
        return ~low;
    }
}
