/*
 * sniff folds the first length bytes big-endian into an int and compares it with the signature.
 * read emits the whole remaining input as one sample under the mime type, then returns -1 on later
 * calls until seek clears done. init must come before read, since read writes to output.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

/** Recognises a file by its first bytes and hands out the whole input as one sample. */
public class HeaderMatchExtractor implements ContainerReader {
    private final String mime;
    private final int signature;
    private final int length;
    private ReaderOutput output;
    private boolean done;

    /** The first length bytes of a matching input, read big-endian, equal signature. */
    public HeaderMatchExtractor(String mime, int signature, int length) {
        this.mime = mime;
        this.signature = signature;
        this.length = length;
    }

    @Override
    public void seek(long position, long timeUs) {
        done = false;
    }

    @Override
    public boolean sniff(ReaderInput input) throws EOFException {
        byte[] header = new byte[length];
        input.peek(header, length);
        int value = 0;
        for (byte b : header) {
            // Bytes are masked to 0..255 so none sign-extends; for bytes FF D8 and length 2, value
            // is 0xFFD8 = 65496. With a length over 4, the earliest bytes are shifted out.
            value = (value << 8) | (b & 255);
        }
        return value == signature;
    }

    @Override
    public int read(ReaderInput input, ReaderPosition seekPosition) throws IOException {
        if (done) {
            return -1;
        }
        byte[] sample = new byte[input.remaining()];
        input.read(sample, sample.length);
        output.sample(mime, sample);
        done = true;
        return 0;
    }

    @Override
    public void init(ReaderOutput output) {
        this.output = output;
    }

    @Override
    public void release() {
        output = null;
    }
}
