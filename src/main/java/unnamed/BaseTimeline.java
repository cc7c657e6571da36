/*
 * An abstract view of media as windows laid over periods. getWindow and getPeriod fill a holder
 * the caller passes in and return it, so one holder can be reused across calls; getUidOfPeriod and
 * getIndexOfPeriod translate between a period's index and its uid.
 */
package unnamed;

/** A sequence of windows over a sequence of periods of media. */
public abstract class BaseTimeline {
    public abstract int getWindowCount();

    /** The index of the period with the given uid, or -1 when there is none. */
    public abstract int getIndexOfPeriod(Object uid);

    /** Fills the given window with the window at windowIndex and returns it. */
    public abstract TimelineWindow getWindow(int windowIndex, TimelineWindow window, long elapsedRealtimeEpochOffsetMs);

    public abstract int getPeriodCount();

    /** Fills the given period with the period at periodIndex (ids only with setIds) and returns it. */
    public abstract TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds);

    public abstract Object getUidOfPeriod(int periodIndex);
}
