package unnamed;

/** One capture request being processed, with the state of its capture. */
public final class ProcessingRequest {
    public final int requestId;
    public final CaptureState captureState = new CaptureState();

    public ProcessingRequest(int requestId) {
        this.requestId = requestId;
    }
}
