/*
 * An int tag and a jagged array of point groups; the array is stored as given, so later edits to
 * it show through.
 */
package unnamed;

/**
 * The contour point groups of one face, each a float[] of x,y pairs normalised to [0, 1] of the
 * scanned frame, in ScanDetector.POINT_INDICES order.
 */
public final class FaceLandmarks {
    public final int type;
    public final float[][] points;

    public FaceLandmarks(int type, float[][] points) {
        this.type = type;
        this.points = points;
    }
}
