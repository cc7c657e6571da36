package unnamed;

public abstract class ValueRanges {
    public static float coerceIn(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }
}
