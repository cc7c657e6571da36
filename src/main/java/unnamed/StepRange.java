package unnamed;

import java.util.Iterator;

/** The integers first, first + step, ... up to last, as a Kotlin progression gives them. */
public final class StepRange implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public StepRange(int first, int last, int step) {
        this.first = first;
        this.last = MathUtils.clamp(first, last, step);
        this.step = step;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new StepRangeIterator(first, last, step);
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
