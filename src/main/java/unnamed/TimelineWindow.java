package unnamed;

/** One window of a timeline, filled in place by BaseTimeline.getWindow. */
public final class TimelineWindow {
    /** The uid of a window that has no uid of its own. */
    public static final Object DEFAULT_UID = new Object();

    public Object uid;
    public MediaEntry mediaItem;
    public Object manifest;
    public long presentationStartTimeMs;
    public long windowStartTimeMs;
    public long windowDefaultStartPositionUs;
    public boolean isSeekable;
    public boolean isDynamic;
    public LiveSettings liveSettings;
    public long defaultPositionUs;
    public long durationUs;
    public int lastPeriodIndex;
    public long positionInFirstPeriodUs;

    public void set(
            Object uid,
            MediaEntry mediaItem,
            Object manifest,
            long presentationStartTimeMs,
            long windowStartTimeMs,
            long windowDefaultStartPositionUs,
            boolean isSeekable,
            boolean isDynamic,
            LiveSettings liveSettings,
            long defaultPositionUs,
            long durationUs,
            int lastPeriodIndex,
            long positionInFirstPeriodUs) {
        this.uid = uid;
        this.mediaItem = mediaItem;
        this.manifest = manifest;
        this.presentationStartTimeMs = presentationStartTimeMs;
        this.windowStartTimeMs = windowStartTimeMs;
        this.windowDefaultStartPositionUs = windowDefaultStartPositionUs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.liveSettings = liveSettings;
        this.defaultPositionUs = defaultPositionUs;
        this.durationUs = durationUs;
        this.lastPeriodIndex = lastPeriodIndex;
        this.positionInFirstPeriodUs = positionInFirstPeriodUs;
    }
}
