package unnamed;

/** Thrown when a converter cannot take a PCM format. */
public final class UnsupportedFormatException extends Exception {
    public UnsupportedFormatException(PcmFormat format) {
        super(String.valueOf(format));
    }
}
