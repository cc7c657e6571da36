/*
 * Backed by a primitive array that no caller can reach: of clones its varargs and copyOf builds a
 * fresh array, so later changes to the source never show. Writes throw, as AbstractList does by
 * default, and copyOf throws on a null element.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collection;

/** An immutable list of ints. */
public final class IntList extends AbstractList<Integer> {
    private final int[] values;

    private IntList(int[] values) {
        this.values = values;
    }

    public static IntList of(int... values) {
        return new IntList(values.clone());
    }

    public static IntList copyOf(Collection<Integer> values) {
        return new IntList(values.stream().mapToInt(Integer::intValue).toArray());
    }

    @Override
    public Integer get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
