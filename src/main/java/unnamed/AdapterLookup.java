package unnamed;

public interface AdapterLookup {
    boolean hasAdapter(Class clazz);
    pe4 getAdapter(Class clazz);
}
