// Stand-in for the on-device face-contour detector's client type. See DetectorRunner.
package unnamed;

public interface Detector {
}
