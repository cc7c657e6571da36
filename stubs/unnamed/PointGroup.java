// Stand-in for one contour of a detected face: its points in pixels. See DetectorRunner.
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class PointGroup {
    public final List<PointF> points;

    public PointGroup(List<PointF> points) {
        this.points = points;
    }
}
