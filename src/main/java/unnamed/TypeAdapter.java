package unnamed;

/** An adapter that an AdapterLookup hands out for a class. */
public interface TypeAdapter {
}
