/*
 * Copies the array into a new ArrayList, so the result can grow, unlike Arrays.asList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class CollectionUtils {
    /** A list of the elements, in order. */
    public static List listOf(Object[] elements) {
        return new ArrayList(Arrays.asList(elements));
    }
}
