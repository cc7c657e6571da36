package unnamed;

/** The segments of a period, all of one fixed duration, numbered from 0 at the period's start. */
public final class SegmentLookup {
    private final long segmentDurationUs;

    public SegmentLookup(long segmentDurationUs) {
        this.segmentDurationUs = segmentDurationUs;
    }

    /** The number of segments in the period, or -1 (unbounded) when its duration is unset. */
    public long getSegmentCount(long periodDurationUs) {
        if (periodDurationUs == -9223372036854775807L) {
            return -1;
        }
        return (periodDurationUs + segmentDurationUs - 1) / segmentDurationUs;
    }

    /** The number of the segment that holds the given time. */
    public long getSegmentNum(long timeUs, long periodDurationUs) {
        return timeUs / segmentDurationUs;
    }

    /** The start time of a segment. */
    public long getTimeUs(long segmentNum) {
        return segmentNum * segmentDurationUs;
    }
}
