package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Builds nested bindings and keeps the registered ones. */
public abstract class Marker {
    public static final List<Object> REGISTERED = new ArrayList<>();

    /** A value bound to a type. */
    public record Binding(Class<?> type, Object value) {
    }

    /** A binding wrapped in a numbered scope. */
    public record Scope(Object inner, int scope) {
    }

    public static void register(Object binding) {
        REGISTERED.add(binding);
    }

    public static Object bind(Class<?> type, Object value) {
        return new Binding(type, value);
    }

    public static Object scope(Object inner, int scope) {
        return new Scope(inner, scope);
    }
}
