/*
 * Untyped list helpers that always return a new ArrayList. plus copies the collection, then
 * appends the iterable's elements. sortedWith copies, then sorts; List.sort is stable, so equal
 * elements keep their iteration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public abstract class CollectionOps {
    /** A new list of the collection's elements followed by the other's. */
    public static List plus(Collection collection, Iterable other) {
        ArrayList result = new ArrayList(collection);
        for (Object element : other) {
            result.add(element);
        }
        return result;
    }

    /** A new list of the elements, sorted by the comparator. */
    public static List sortedWith(Iterable iterable, Comparator comparator) {
        ArrayList result = new ArrayList();
        for (Object element : iterable) {
            result.add(element);
        }
        result.sort(comparator);
        return result;
    }
}
