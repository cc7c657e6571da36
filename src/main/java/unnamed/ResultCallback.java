package unnamed;

/** Receives the result of a query. */
public interface ResultCallback {
    void success(Object result);
}
