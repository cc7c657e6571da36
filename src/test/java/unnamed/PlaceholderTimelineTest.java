/*
 * PlaceholderTimeline wraps another timeline and swaps two ids in both directions. The window uid
 * it is given reads as DEFAULT_UID, and the period uid it is given reads as PLACEHOLDER_UID.
 * Everything else, such as period positions and counts, comes through from the wrapped timeline.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class PlaceholderTimelineTest {
    @Test
    public void showsWrappedWindowAndPeriodUnderPlaceholderUidsBothWays() {
        DashManifestTimeline dash = DashManifestTimelineTest.timeline(DashManifestTimelineTest.manifest(false, 30_000), null);
        // The wrapped DASH window uses DEFAULT_UID, so this subclass renames it "window" to give
        // the placeholder something to swap back.
        BaseTimeline named = new ForwardingTimeline(dash) {
            @Override
            public TimelineWindow getWindow(int index, TimelineWindow window, long offsetMs) {
                super.getWindow(index, window, offsetMs).uid = "window";
                return window;
            }
        };
        PlaceholderTimeline t = new PlaceholderTimeline(named, "window", 6);
        assertSame(TimelineWindow.DEFAULT_UID, t.getWindow(0, new TimelineWindow(), 0).uid);
        // Period 1 has uid 5 + 1 = 6, the one being replaced, while period 0 keeps its uid 5.
        assertSame(PlaceholderTimeline.PLACEHOLDER_UID, t.getUidOfPeriod(1));
        assertEquals(5, t.getUidOfPeriod(0));
        // The lookup also works in reverse, from the placeholder back to index 1.
        assertEquals(1, t.getIndexOfPeriod(PlaceholderTimeline.PLACEHOLDER_UID));
        assertEquals(0, t.getIndexOfPeriod(5));
        TimelinePeriod p = t.getPeriod(1, new TimelinePeriod(), true);
        assertSame(PlaceholderTimeline.PLACEHOLDER_UID, p.uid);
        // The position still comes from the wrapped timeline: 10 s minus the window's 3 s start.
        assertEquals(7_000_000, p.positionInWindowUs);
        assertEquals(5, t.getPeriod(0, p, true).uid);
        assertEquals(3, t.getPeriodCount());
    }
}
