/*
 * Pair of a processing request and an image proxy held in final fields, compared and hashed by
 * both fields.
 */
package unnamed;

public final class InputPacket {
    public final ProcessingRequest processingRequest;
    public final ImageProxy imageProxy;

    public InputPacket(ProcessingRequest processingRequest, ImageProxy imageProxy) {
        if (processingRequest == null) {
            // If fail returns, throw null still ends construction with a NullPointerException, so
            // no instance is ever built with a null request.
            NullChecks.fail("Null processingRequest");
            throw null;
        }
        this.processingRequest = processingRequest;
        this.imageProxy = imageProxy;
    }

    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof InputPacket)) return false;
        InputPacket inputPacket = (InputPacket) obj;
        // equals and hashCode call imageProxy's methods, so they need a non-null imageProxy.
        return this.processingRequest.equals(inputPacket.processingRequest) && this.imageProxy.equals(inputPacket.imageProxy);
    }

    public final int hashCode() {
        return ((this.processingRequest.hashCode() ^ 1000003) * 1000003) ^ this.imageProxy.hashCode();
    }

    public final String toString() {
        return "InputPacket{processingRequest=" + this.processingRequest + ", imageProxy=" + this.imageProxy + "}";
    }
}
