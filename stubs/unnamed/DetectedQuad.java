// Stand-in for one face that the face-contour detector reports: its bounds and its contour point
// groups by contour type. See DetectorRunner.
package unnamed;

import android.graphics.Rect;
import android.util.SparseArray;

public final class DetectedQuad {
    public final Rect bounds;
    public final SparseArray<PointGroup> groups = new SparseArray<>();

    public DetectedQuad(Rect bounds) {
        this.bounds = bounds;
    }
}
