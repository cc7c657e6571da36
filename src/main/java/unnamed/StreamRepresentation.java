package unnamed;

/** One encoding of a track, with the index of its segments (null when it has none). */
public final class StreamRepresentation {
    private final SegmentLookup index;

    public StreamRepresentation(SegmentLookup index) {
        this.index = index;
    }

    public SegmentLookup getIndex() {
        return index;
    }
}
