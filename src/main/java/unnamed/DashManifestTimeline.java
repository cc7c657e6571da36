/*
 * Presents a parsed streaming manifest as a timeline with exactly one window that spans all of the
 * manifest's periods. Periods are indexed locally from zero, but their uids are Integers offset by
 * firstPeriodIndex, and getIndexOfPeriod and getUidOfPeriod convert between the two. getWindow
 * fills a window object the caller passes in. For a live manifest that has an update period and no
 * fixed duration, it first shifts the default position by the given offset, then finds the period
 * holding that position, then snaps it to the start of the enclosing segment of the first video
 * group. getPeriod fills a period with its duration and its offset from the window start.
 */
package unnamed;

import java.util.List;

/** A single-window timeline built from the periods of a manifest. */
public final class DashManifestTimeline extends BaseTimeline {

  public final long presentationStartTimeMs;
  public final long windowStartTimeMs;
  public final long windowDefaultStartPositionUs;
  /**
   * Absolute index of the manifest's first period; added to local indices to form period uids.
   */
  public final int firstPeriodIndex;
  /**
   * Offset of the window start inside the first period; getPeriod subtracts it so period positions
   * are measured from the window start.
   */
  public final long positionInFirstPeriodUs;
  public final long durationUs;
  public final long defaultPositionUs;
  public final StreamManifest manifest;
  public final MediaEntry mediaItem;
  public final LiveSettings liveSettings;

  public DashManifestTimeline(
      long presentationStartTimeMs,
      long windowStartTimeMs,
      long windowDefaultStartPositionUs,
      int firstPeriodIndex,
      long positionInFirstPeriodUs,
      long durationUs,
      long defaultPositionUs,
      StreamManifest manifest,
      MediaEntry mediaItem,
      LiveSettings liveSettings) {
    // A dynamic manifest must come with live settings and a static one must not; any other pairing
    // fails here.
    Checks.checkArgument(manifest.dynamic == (liveSettings != null));
    this.presentationStartTimeMs = presentationStartTimeMs;
    this.windowStartTimeMs = windowStartTimeMs;
    this.windowDefaultStartPositionUs = windowDefaultStartPositionUs;
    this.firstPeriodIndex = firstPeriodIndex;
    this.positionInFirstPeriodUs = positionInFirstPeriodUs;
    this.durationUs = durationUs;
    this.defaultPositionUs = defaultPositionUs;
    this.manifest = manifest;
    this.mediaItem = mediaItem;
    this.liveSettings = liveSettings;
  }

  @Override
  public int getWindowCount() {
    return 1;
  }

  @Override
  public int getIndexOfPeriod(Object uid) {
    if (!(uid instanceof Integer)) {
      return -1;
    }
    // Uids are absolute indices. For example, with firstPeriodIndex 5, uid 7 maps to local index
    // 2, which is valid only if there are at least three periods.
    int periodIndex = (int) uid - firstPeriodIndex;
    return periodIndex >= 0 && periodIndex < getPeriodCount() ? periodIndex : -1;
  }

  @Override
  public TimelineWindow getWindow(int windowIndex, TimelineWindow window, long elapsedRealtimeEpochOffsetMs) {
    checkWindowIndex(windowIndex);
    StreamManifest manifest = this.manifest;
    boolean dynamic = manifest.dynamic;
    long windowDefaultPositionUs = this.defaultPositionUs;
    // The label lets the overshoot case below give up on snapping and keep the unset marker.
    adjust:
    {
      // -9223372036854775807L marks an unset time.
      if (dynamic
          && manifest.updatePeriodMs != -9223372036854775807L
          && manifest.durationMs == -9223372036854775807L) {
        if (elapsedRealtimeEpochOffsetMs > 0L) {
          windowDefaultPositionUs += elapsedRealtimeEpochOffsetMs;
          // If the shifted position passes the window end, it is marked unset. For example, with
          // durationUs 10000000, a default of 8000000 and an offset of 3000000, the sum of
          // 11000000 is past the end.
          if (windowDefaultPositionUs > durationUs) {
            windowDefaultPositionUs = -9223372036854775807L;
            break adjust;
          }
        }
        long periodPositionUs = this.positionInFirstPeriodUs + windowDefaultPositionUs;
        long periodDurationUs = manifest.getPeriodDurationUs(0);
        int periodIndex = 0;
        // The loop never steps past the last period, so a position beyond all durations stays in
        // the last one. For example, a position of 7000000 with a first period 4000000 long ends
        // as 3000000 into period 1.
        while (periodIndex < manifest.periods.size() - 1 && periodPositionUs >= periodDurationUs) {
          periodPositionUs -= periodDurationUs;
          periodIndex++;
          periodDurationUs = manifest.getPeriodDurationUs(periodIndex);
        }
        ManifestPeriod period = manifest.getPeriod(periodIndex);
        List adaptationSets = period.adaptationSets;
        int size = adaptationSets.size();
        // Find the first adaptation group of type 2 (video).
        int videoIndex = 0;
        while (true) {
          if (videoIndex >= size) {
            videoIndex = -1;
            break;
          }
          if (((AdaptationGroup) adaptationSets.get(videoIndex)).type == 2) {
            break;
          }
          videoIndex++;
        }
        // With no video group, the default position is kept unsnapped.
        if (videoIndex != -1) {
          // Snap the default position to the start of the segment that contains it.
          SegmentLookup index =
              ((StreamRepresentation) ((AdaptationGroup) period.adaptationSets.get(videoIndex))
                      .representations.get(0))
                  .getIndex();
          // Snapping is skipped when the representation has no segment index or the index reports
          // no segments for this period.
          if (index != null && index.getSegmentCount(periodDurationUs) != 0L) {
            // This moves the default position back by the distance from the segment start. For
            // example, with 3000000 into the period and a segment starting at 2000000, a default
            // of 5000000 becomes 4000000.
            windowDefaultPositionUs =
                index.getTimeUs(index.getSegmentNum(periodPositionUs, periodDurationUs))
                    + windowDefaultPositionUs
                    - periodPositionUs;
          }
        }
      }
    }
    Object uid = TimelineWindow.DEFAULT_UID;
    // This repeats the live test from the adjust block so the window's dynamic flag matches the
    // case that was adjusted.
    boolean isDynamic =
        manifest.dynamic
            && manifest.updatePeriodMs != -9223372036854775807L
            && manifest.durationMs == -9223372036854775807L;
    int lastPeriodIndex = getPeriodCount() - 1;
    long positionInFirstPeriodUs = this.positionInFirstPeriodUs;
    window.set(
        uid,
        mediaItem,
        manifest,
        presentationStartTimeMs,
        this.windowStartTimeMs,
        this.windowDefaultStartPositionUs,
        /* isSeekable= */ true,
        isDynamic,
        liveSettings,
        windowDefaultPositionUs,
        durationUs,
        lastPeriodIndex,
        positionInFirstPeriodUs);
    return window;
  }

  private static void checkWindowIndex(int windowIndex) {
    // There is one window, so 0 is the only valid index.
    Checks.checkIndex(windowIndex, 1);
  }

  @Override
  public int getPeriodCount() {
    return manifest.periods.size();
  }

  @Override
  public TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
    Checks.checkIndex(periodIndex, getPeriodCount());
    StreamManifest manifest = this.manifest;
    // Ids and uids are filled only when the caller asks for them; otherwise both stay null.
    String id = setIds ? manifest.getPeriod(periodIndex).id : null;
    Integer uid = setIds ? Integer.valueOf(firstPeriodIndex + periodIndex) : null;
    long periodDurationUs = manifest.getPeriodDurationUs(periodIndex);
    // For example, a period starting 10000 ms after the first one, with positionInFirstPeriodUs
    // 2000000, lies 8000000 into the window; the first period itself gets a negative offset.
    long positionInWindowUs =
        TimeUtils.msToUs(manifest.getPeriod(periodIndex).startMs - manifest.getPeriod(0).startMs)
            - positionInFirstPeriodUs;
    period.set(
        id, uid, /* windowIndex= */ 0, periodDurationUs, positionInWindowUs, AdState.NONE, false);
    return period;
  }

  @Override
  public Object getUidOfPeriod(int periodIndex) {
    Checks.checkIndex(periodIndex, getPeriodCount());
    // This is the inverse of getIndexOfPeriod.
    return firstPeriodIndex + periodIndex;
  }
}
