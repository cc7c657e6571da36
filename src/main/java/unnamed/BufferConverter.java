/*
 * Holds the shared plumbing of an audio converter. configure asks the subclass to negotiate the
 * output format and only then records the input format. allocate and getOutput pass one output
 * buffer from convert to the caller. The pending output is a single slot, so each getOutput call
 * takes what the last allocate made and leaves the shared empty buffer behind.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Converts audio buffers from one PCM format to another; a subclass does the per-sample work. */
public abstract class BufferConverter {
    private static final ByteBuffer EMPTY = ByteBuffer.allocate(0).order(ByteOrder.nativeOrder());

    /** The format that configure accepted; convert reads its input in this format. */
    protected PcmFormat inputFormat;
    private ByteBuffer output = EMPTY;

    /** Returns the output format for the given input format, or throws if it cannot be converted. */
    public abstract PcmFormat negotiateFormat(PcmFormat pcmFormat) throws UnsupportedFormatException;

    /** Converts the input into a buffer from allocate. */
    public abstract void convert(ByteBuffer byteBuffer);

    /** Accepts an input format and returns the format of the output. */
    public final PcmFormat configure(PcmFormat pcmFormat) throws UnsupportedFormatException {
        PcmFormat outputFormat = negotiateFormat(pcmFormat);
        // Set only after negotiateFormat returns; when it throws, the previous input format stays.
        inputFormat = pcmFormat;
        return outputFormat;
    }

    /** A native-order buffer of the given size, which becomes the pending output. */
    protected final ByteBuffer allocate(int size) {
        output = ByteBuffer.allocate(size).order(ByteOrder.nativeOrder());
        return output;
    }

    /** Hands out the pending output once; an empty buffer after that. */
    public final ByteBuffer getOutput() {
        ByteBuffer pending = output;
        output = EMPTY;
        return pending;
    }
}
