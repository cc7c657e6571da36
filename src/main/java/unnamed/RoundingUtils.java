package unnamed;

public abstract class RoundingUtils {
    public static int round(float value) {
        return Math.round(value);
    }
}
