/*
 * The key is the field number as decimal text; for example, 7 gives "7".
 */
package unnamed;

public abstract class KeyUtil {
    /** The key under which a field with this number is stored. */
    public static String toKey(int field) {
        return String.valueOf(field);
    }
}
