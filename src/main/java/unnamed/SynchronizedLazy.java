package unnamed;

import java.util.function.Supplier;

/** A value made by its initializer on first use, once, under a lock. */
public final class SynchronizedLazy {
    private Supplier initializer;
    private Object value;

    public SynchronizedLazy(Supplier initializer) {
        this.initializer = initializer;
    }

    public synchronized Object getValue() {
        if (initializer != null) {
            value = initializer.get();
            initializer = null;
        }
        return value;
    }
}
