package unnamed;

/** A video profile's bit depth and HDR format. */
public final class VideoProfile {
    public final int bitDepth;
    public final int hdrFormat;

    public VideoProfile(int bitDepth, int hdrFormat) {
        this.bitDepth = bitDepth;
        this.hdrFormat = hdrFormat;
    }
}
