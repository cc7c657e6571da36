package unnamed;

/** One period of a timeline, filled in place by BaseTimeline.getPeriod. */
public final class TimelinePeriod {
    public Object id;
    public Object uid;
    public int windowIndex;
    public long durationUs;
    public long positionInWindowUs;
    public AdState adState;
    public boolean isPlaceholder;

    public void set(
            Object id,
            Object uid,
            int windowIndex,
            long durationUs,
            long positionInWindowUs,
            AdState adState,
            boolean isPlaceholder) {
        this.id = id;
        this.uid = uid;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.positionInWindowUs = positionInWindowUs;
        this.adState = adState;
        this.isPlaceholder = isPlaceholder;
    }
}
