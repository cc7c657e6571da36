package unnamed;

import java.util.Arrays;

public abstract class LineUtils {
    /** One polygon of a's points followed by b's. */
    public static float[] lineBetween(float[] a, float[] b) {
        float[] line = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, line, a.length, b.length);
        return line;
    }
}
