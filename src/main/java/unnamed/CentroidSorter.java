/*
 * Compares boxed indices into a flat x,y array by the atan2 angle around a centre, which is read
 * live from two MutableFloat holders.
 */
package unnamed;

import java.util.Comparator;

/** Orders point indices by their angle around a centre. */
public final class CentroidSorter implements Comparator<Object> {
    public final float[] points;
    public final MutableFloat centerY;
    public final MutableFloat centerX;

    public CentroidSorter(float[] points, MutableFloat centerY, MutableFloat centerX) {
        this.points = points;
        this.centerY = centerY;
        this.centerX = centerX;
    }

    @Override
    public int compare(Object a, Object b) {
        return Double.compare(angle(((Number) a).intValue()), angle(((Number) b).intValue()));
    }

    private double angle(int index) {
        // Angles lie in [-π, π]; around (0, 0), a point at (0, -1) has angle -π/2 and sorts before
        // a point at (1, 0), whose angle is 0.
        return Math.atan2(points[index * 2 + 1] - centerY.value, points[index * 2] - centerX.value);
    }
}
