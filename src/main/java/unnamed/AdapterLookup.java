/*
 * Contract for finding a TypeAdapter by Class, with a separate presence check.
 */
package unnamed;

public interface AdapterLookup {
    boolean hasAdapter(Class clazz);
    TypeAdapter getAdapter(Class clazz);
}
