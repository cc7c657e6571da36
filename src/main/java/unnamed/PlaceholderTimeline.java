/*
 * Wraps another timeline, showing its period whose uid is periodUid as PLACEHOLDER_UID and its
 * window whose uid is windowUid as TimelineWindow.DEFAULT_UID. getIndexOfPeriod turns the
 * placeholder back into periodUid, so a uid from getUidOfPeriod finds the same period again.
 */
package unnamed;

import java.util.Objects;

public final class PlaceholderTimeline extends ForwardingTimeline {
    public final Object windowUid;
    public final Object periodUid;

    public PlaceholderTimeline(BaseTimeline timeline, Object windowUid, Object periodUid) {
        super(timeline);
        this.windowUid = windowUid;
        this.periodUid = periodUid;
    }

    public final int getIndexOfPeriod(Object uid) {
        // With periodUid null, the placeholder is passed to the wrapped timeline as is.
        if (PLACEHOLDER_UID == uid && this.periodUid != null) uid = this.periodUid;
        return timeline.getIndexOfPeriod(uid);
    }

    public final TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
        timeline.getPeriod(periodIndex, period, setIds);
        // The uid is swapped only when setIds is true; Objects.equals also matches two nulls.
        if (Objects.equals(period.uid, this.periodUid) && setIds) period.uid = PLACEHOLDER_UID;
        return period;
    }

    public final Object getUidOfPeriod(int periodIndex) {
        Object obj = timeline.getUidOfPeriod(periodIndex);
        return Objects.equals(obj, this.periodUid) ? PLACEHOLDER_UID : obj;
    }

    public final TimelineWindow getWindow(int windowIndex, TimelineWindow window, long position) {
        timeline.getWindow(windowIndex, window, position);
        if (Objects.equals(window.uid, this.windowUid)) window.uid = TimelineWindow.DEFAULT_UID;
        return window;
    }

    public static final Object PLACEHOLDER_UID = new Object();
}
