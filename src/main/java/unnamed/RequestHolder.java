package unnamed;

/** Holds the request being processed, or null. */
public abstract class RequestHolder {
    public ProcessingRequest request;
}
