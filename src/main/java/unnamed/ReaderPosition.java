package unnamed;

/** A byte position a ContainerReader asks its caller to continue reading from. */
public final class ReaderPosition {
    public long position;
}
