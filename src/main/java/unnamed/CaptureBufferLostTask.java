/*
 * Holds the arguments of a camera capture buffer-lost event so the event can be delivered later as
 * a Runnable; run passes them unchanged to the listener of the given CaptureCallbacks.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

public final class CaptureBufferLostTask implements Runnable {
    public final CaptureCallbacks callbacks;
    public final CameraCaptureSession session;
    public final CaptureRequest request;
    public final Surface surface;
    public final long timestampNs;

    public CaptureBufferLostTask(CaptureCallbacks captureCallbacks, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, Surface surface, long timestampNs) {
        this.callbacks = captureCallbacks;
        this.session = cameraCaptureSession;
        this.request = captureRequest;
        this.surface = surface;
        this.timestampNs = timestampNs;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The listener is read from callbacks when run executes, not at construction, so whichever
        // listener is set then receives the event.
        this.callbacks.listener.onCaptureBufferLost(this.session, this.request, this.surface, this.timestampNs);
    }
}
