package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Builds nested bindings and keeps the registered ones. */
public abstract class Marker {
    public static final List<Object> REGISTERED = new ArrayList<>();

    /** A value bound to a type. */
    public static final class Binding {
        public final Class<?> type;
        public final Object value;

        public Binding(Class<?> type, Object value) {
            this.type = type;
            this.value = value;
        }
    }

    /** A binding wrapped in a numbered scope. */
    public static final class Scope {
        public final Object inner;
        public final int scope;

        public Scope(Object inner, int scope) {
            this.inner = inner;
            this.scope = scope;
        }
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
