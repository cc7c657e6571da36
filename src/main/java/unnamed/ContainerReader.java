/*
 * The contract for a container parser. init hands it the output, and sniff checks how the input
 * starts. read is called until it returns -1, seek restarts it, and release drops what it holds.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

/** Reads the samples of one container format out of an input. */
public interface ContainerReader {
    /** Starts over from the given byte position and time. */
    void seek(long position, long timeUs);

    /** Whether the input starts like this reader's format. */
    boolean sniff(ReaderInput input) throws EOFException;

    /** Reads from the input; returns -1 once the input is done. */
    int read(ReaderInput input, ReaderPosition seekPosition) throws IOException;

    /** Takes the output that read writes to. */
    void init(ReaderOutput output);

    void release();
}
