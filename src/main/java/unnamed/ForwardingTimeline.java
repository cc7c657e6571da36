/*
 * Delegates all six timeline queries unchanged to the wrapped timeline, so a subclass overrides
 * only the calls it needs to alter and inherits the rest. The holder arguments of getWindow and
 * getPeriod pass straight through, so the wrapped timeline fills the caller's object and that same
 * object comes back.
 */
package unnamed;

/** A timeline that forwards every call to the timeline it wraps. */
public abstract class ForwardingTimeline extends BaseTimeline {
    /** The wrapped timeline. */
    protected final BaseTimeline timeline;

    public ForwardingTimeline(BaseTimeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public int getWindowCount() {
        return timeline.getWindowCount();
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return timeline.getIndexOfPeriod(uid);
    }

    @Override
    public TimelineWindow getWindow(int windowIndex, TimelineWindow window, long elapsedRealtimeEpochOffsetMs) {
        return timeline.getWindow(windowIndex, window, elapsedRealtimeEpochOffsetMs);
    }

    @Override
    public int getPeriodCount() {
        return timeline.getPeriodCount();
    }

    @Override
    public TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
        return timeline.getPeriod(periodIndex, period, setIds);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return timeline.getUidOfPeriod(periodIndex);
    }
}
