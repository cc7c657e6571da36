/*
 * Pairs a track type with its interchangeable representations; the list is stored as passed, not
 * copied.
 */
package unnamed;

import java.util.List;

/** Interchangeable representations of one kind of track (type 2 is video). */
public final class AdaptationGroup {
    public final int type;
    public final List<StreamRepresentation> representations;

    public AdaptationGroup(int type, List<StreamRepresentation> representations) {
        this.type = type;
        this.representations = representations;
    }
}
