/*
 * Checks DashManifestTimeline, which shows the periods of a StreamManifest as one window. Period
 * uids are numbered from a base the constructor is given. Each period's duration runs to the next
 * start, or to the manifest duration for the last period. For a dynamic manifest, the window's
 * default position moves with the offset passed to getWindow and snaps to the start of a video
 * segment, and the timeline needs live settings exactly when the manifest is dynamic.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.List;
import org.junit.Test;

public class DashManifestTimelineTest {
    static final long UNSET = -9223372036854775807L;

    /** Periods "a", "b", "c" at 0, 10 and 20 s; the second group is video with 2 s segments. */
    static StreamManifest manifest(boolean dynamic, long durationMs) {
        List<AdaptationGroup> groups = List.of(new AdaptationGroup(1, List.of()),
                new AdaptationGroup(2, List.of(new StreamRepresentation(new SegmentLookup(2_000_000)))));
        return new StreamManifest(dynamic, dynamic ? 5000 : UNSET, durationMs, List.of(
                new ManifestPeriod("a", 0, groups), new ManifestPeriod("b", 10_000, groups),
                new ManifestPeriod("c", 20_000, groups)));
    }

    /** Window 3 s into period 0, 40 s long, default position 12.5 s. */
    static DashManifestTimeline timeline(StreamManifest manifest, LiveSettings live) {
        // The 5 is the uid base: period index i gets uid 5 + i. The window starts 3 s into period
        // "a".
        return new DashManifestTimeline(0, 0, 0, 5, 3_000_000, 40_000_000, 12_500_000, manifest, new MediaEntry(), live);
    }

    @Test
    public void staticManifestGivesOneWindowOverAbsolutelyNumberedPeriods() {
        DashManifestTimeline t = timeline(manifest(false, 30_000), null);
        assertEquals(1, t.getWindowCount());
        // uid 7 is index 2. uid 8 lies past the three periods, uid 4 lies below the base, and the
        // String "7" is not an Integer, so all three give -1.
        assertEquals(2, t.getIndexOfPeriod(7));
        assertEquals(-1, t.getIndexOfPeriod(8));
        assertEquals(-1, t.getIndexOfPeriod(4));
        assertEquals(-1, t.getIndexOfPeriod("7"));
        assertEquals(6, t.getUidOfPeriod(1));
        TimelinePeriod p = t.getPeriod(1, new TimelinePeriod(), true);
        assertEquals("b", p.id);
        assertEquals(6, p.uid);
        // Period "b" lasts from 10 s to the start of "c" at 20 s.
        assertEquals(10_000_000, p.durationUs);
        assertEquals(7_000_000, p.positionInWindowUs);
        // Period "a" starts 3 s before the window does, so its position is negative.
        assertEquals(-3_000_000, t.getPeriod(0, p, false).positionInWindowUs);
        // Asking again without ids clears the uid of the reused period object.
        assertNull(p.uid);
        // The last period is bounded by the manifest duration: 30 s minus its 20 s start gives 10
        // s.
        assertEquals(10_000_000, t.getPeriod(2, p, false).durationUs);
        TimelineWindow w = t.getWindow(0, new TimelineWindow(), 2_000_000);
        assertSame(TimelineWindow.DEFAULT_UID, w.uid);
        assertFalse(w.isDynamic);
        // A static window keeps its default position whatever offset is passed.
        assertEquals(12_500_000, w.defaultPositionUs);
    }

    @Test
    public void liveDefaultPositionMovesWithOffsetAndSnapsToVideoSegments() {
        DashManifestTimeline t = timeline(manifest(true, UNSET), new LiveSettings());
        TimelineWindow w = new TimelineWindow();
        // Traced: 12.5 s into the window is 15.5 s from period "a", which is 5.5 s into "b". That
        // snaps to the 4 s segment start, 14 s overall, and back in the window it is 11 s.
        assertEquals(11_000_000, t.getWindow(0, w, 0).defaultPositionUs);
        assertTrue(w.isDynamic);
        // An offset of 2 s gives 17.5 s overall, 7.5 s into "b". That snaps to 6 s, which is 16 s
        // overall, or 13 s in the window.
        assertEquals(13_000_000, t.getWindow(0, w, 2_000_000).defaultPositionUs);
        // With a 10 s offset the position lands 5.5 s into "c" and snaps to 4 s, which is 24 s
        // overall, or 21 s in the window.
        assertEquals(21_000_000, t.getWindow(0, w, 10_000_000).defaultPositionUs);
        // 12.5 s plus 30 s passes the 40 s window, so the default position is unset.
        assertEquals(UNSET, t.getWindow(0, w, 30_000_000).defaultPositionUs);
    }

    @Test
    public void liveSettingsArePresentExactlyWhenDynamic() {
        assertThrows(IllegalArgumentException.class, () -> timeline(manifest(true, UNSET), null));
        assertThrows(IllegalArgumentException.class, () -> timeline(manifest(false, 30_000), new LiveSettings()));
    }
}
