/*
 * Rejects any radix outside 2 to 36 with an IllegalArgumentException that names the value and the
 * range.
 */
package unnamed;

public abstract class RadixChecks {
    public static void checkRadix(int radix) {
        if (2 > radix || radix >= 37) {
            throw new IllegalArgumentException(StringConcat.builderOf(radix, "radix ", " was not in valid range ").append(new StepRange(2, 36, 1)).toString());
        }
    }
}
