package unnamed;

public abstract class StringConcat {
    public static StringBuilder builderOf(int value, String prefix, String suffix) {
        return new StringBuilder(prefix + value + suffix);
    }

    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}
