package unnamed;

public abstract class MathUtils {
    /** The last element of the progression start..end by step (step above 0). */
    public static int clamp(int start, int end, int step) {
        if (start >= end) {
            return end;
        }
        return end - Math.floorMod(Math.floorMod(end, step) - Math.floorMod(start, step), step);
    }
}
