package unnamed;

/** A timeline that forwards every call to the timeline it wraps. */
public abstract class ForwardingTimeline extends BaseTimeline {
    /** The wrapped timeline. */
    protected final BaseTimeline b;

    public ForwardingTimeline(BaseTimeline timeline) {
        this.b = timeline;
    }

    @Override
    public int getWindowCount() {
        return b.getWindowCount();
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return b.getIndexOfPeriod(uid);
    }

    @Override
    public TimelineWindow getWindow(int windowIndex, TimelineWindow window, long elapsedRealtimeEpochOffsetMs) {
        return b.getWindow(windowIndex, window, elapsedRealtimeEpochOffsetMs);
    }

    @Override
    public int getPeriodCount() {
        return b.getPeriodCount();
    }

    @Override
    public TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
        return b.getPeriod(periodIndex, period, setIds);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return b.getUidOfPeriod(periodIndex);
    }
}
