/*
 * The resource field is public and mutable, and it starts as null.
 */
package unnamed;

/** A data source over bytes that holds one closeable resource (SwitchRunnable case 5). */
public abstract class BytesDataSource {
    public AutoCloseable resource;
}
