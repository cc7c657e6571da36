package unnamed;

public abstract class yd0 {
    public static StringBuilder n(int value, String prefix, String suffix) {
        return new StringBuilder(prefix + value + suffix);
    }

    public static String j(int value, String prefix) {
        return prefix + value;
    }
}
