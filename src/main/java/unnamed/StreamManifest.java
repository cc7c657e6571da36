package unnamed;

import java.util.List;

/** A streaming manifest: its periods and whether it is live (dynamic). */
public final class StreamManifest {
    public final boolean dynamic;
    /** How often a dynamic manifest is refreshed; -9223372036854775807L when unset. */
    public final long updatePeriodMs;
    /** The whole presentation's length; -9223372036854775807L when unset. */
    public final long durationMs;
    public final List<ManifestPeriod> periods;

    public StreamManifest(boolean dynamic, long updatePeriodMs, long durationMs, List<ManifestPeriod> periods) {
        this.dynamic = dynamic;
        this.updatePeriodMs = updatePeriodMs;
        this.durationMs = durationMs;
        this.periods = periods;
    }

    public ManifestPeriod getPeriod(int index) {
        return periods.get(index);
    }

    /**
     * A period lasts until the next one starts; the last one until the manifest's duration, unset
     * when that is unset.
     */
    public long getPeriodDurationUs(int index) {
        if (index == periods.size() - 1) {
            return durationMs == -9223372036854775807L
                    ? -9223372036854775807L
                    : TimeUtils.msToUs(durationMs - periods.get(index).startMs);
        }
        return TimeUtils.msToUs(periods.get(index + 1).startMs - periods.get(index).startMs);
    }
}
