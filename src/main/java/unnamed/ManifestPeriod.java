package unnamed;

import java.util.List;

/** One period of a manifest: its id, its start and its adaptation groups. */
public final class ManifestPeriod {
    public final String id;
    public final long startMs;
    public final List<AdaptationGroup> adaptationSets;

    public ManifestPeriod(String id, long startMs, List<AdaptationGroup> adaptationSets) {
        this.id = id;
        this.startMs = startMs;
        this.adaptationSets = adaptationSets;
    }
}
