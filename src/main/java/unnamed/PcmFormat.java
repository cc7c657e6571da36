package unnamed;

/** The sample rate, channel count and encoding of PCM audio. */
public final class PcmFormat {
    /** Float output whose rate and channel count are not set (-1). */
    public static final PcmFormat FLOAT_FORMAT = new PcmFormat(-1, -1, 4);

    public final int sampleRate;
    public final int channelCount;
    public final int encoding;

    public PcmFormat(int sampleRate, int channelCount, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
    }

    @Override
    public String toString() {
        return "PcmFormat[sampleRate=" + sampleRate + ", channelCount=" + channelCount
                + ", encoding=" + encoding + "]";
    }
}
