/*
 * Pairs a Shape with one index checked against the shape's size; equals and hashCode both use the
 * two fields.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collections;

public final class IndexSelection {
    public final IntList indices;
    public final Shape shape;

    static {
        // Calls toKey for 0 and 1 once when the class loads; the results are not kept.
        KeyUtil.toKey(0);
        KeyUtil.toKey(1);
    }

    public IndexSelection(Shape shape, int i) {
        AbstractCollection indexList = IntList.of(i);
        // Any index outside [0, shape.size) is rejected: with size 4, index 3 is accepted while 4
        // or -1 throws.
        if (!indexList.isEmpty() && (((Integer) Collections.min(indexList)).intValue() < 0 || ((Integer) Collections.max(indexList)).intValue() >= shape.size)) {
            throw new IndexOutOfBoundsException();
        }
        this.shape = shape;
        this.indices = IntList.copyOf(indexList);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        IndexSelection indexSelection = (IndexSelection) obj;
        return this.shape.equals(indexSelection.shape) && this.indices.equals(indexSelection.indices);
    }

    @Override
    public final int hashCode() {
        return (this.indices.hashCode() * 31) + this.shape.hashCode();
    }
}
