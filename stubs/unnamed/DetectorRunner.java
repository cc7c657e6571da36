// Stand-in for the on-device face-contour detector. It computes nothing: it reports the faces its
// caller placed in front of it.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public final class DetectorRunner implements Detector {
    /** The faces in front of the detector; none by default. */
    public static final List<DetectedQuad> faces = new ArrayList<>();

    public Future<List<DetectedQuad>> run(ImageFrame frame) {
        synchronized (faces) {
            return CompletableFuture.completedFuture(new ArrayList<>(faces));
        }
    }
}
