package unnamed;

import java.io.EOFException;

/** Input bytes for a ContainerReader, held in a byte array. */
public final class ReaderInput {
    private final byte[] data;
    private int position;

    public ReaderInput(byte[] data) {
        this.data = data;
    }

    /** The number of bytes not read yet. */
    public int remaining() {
        return data.length - position;
    }

    /** Copies the next length bytes without reading them. */
    public void peek(byte[] target, int length) throws EOFException {
        if (length > remaining()) {
            throw new EOFException();
        }
        System.arraycopy(data, position, target, 0, length);
    }

    /** Copies the next length bytes and moves past them. */
    public void read(byte[] target, int length) throws EOFException {
        peek(target, length);
        position += length;
    }
}
