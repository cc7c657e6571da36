/*
 * The field is volatile, so a swap made on one thread is seen by the thread that delivers
 * callbacks.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

/** Holds the capture listener that deferred callbacks deliver to; it may be swapped at any time. */
public final class CaptureCallbacks {
    public volatile CameraCaptureSession.CaptureCallback listener;
}
