package unnamed;

public abstract class RangeUtils {
    /** The integers from start up to, but not including, end. */
    public static StepRange until(int start, int end) {
        return new StepRange(start, end - 1, 1);
    }
}
