package unnamed;

public abstract class StringBuilders {
    public static String appendLast(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
