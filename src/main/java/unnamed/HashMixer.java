/*
 * Int overflow wraps silently; for example, mix(Integer.MAX_VALUE, 1, 1) gives Integer.MIN_VALUE.
 */
package unnamed;

public abstract class HashMixer {
    /** Combines two hash parts: (a + b) * m. */
    public static int mix(int a, int b, int m) {
        return (a + b) * m;
    }
}
