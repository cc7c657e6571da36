/*
 * Wraps one ContainerReader chosen at construction and forwards seek, sniff, read and init to it;
 * the stored type picks the dispatch branch. Types 0 and 1 cast the delegate to
 * HeaderMatchExtractor, any other type calls it through the interface, and only the latter
 * forwards release.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

/** `image/*` extractor selecting the header sniffer matching the subtype. */
public final class ImageExtractor implements ContainerReader {

    public final int type;
    public final ContainerReader delegate;

    /**
     * Stores kind as type, so a kind of 2 or more takes the default branches of every method while
     * still holding the bmp sniffer; marker is not read.
     */
    public ImageExtractor(int kind, byte marker) {
        this.type = kind;
        switch (kind) {
            case 1:
                this.delegate = new HeaderMatchExtractor("image/png", 35152, 2);
                break;
            default:
                this.delegate  = new HeaderMatchExtractor("image/bmp", 16973, 2);
        }
    }

    @Override public void seek(long position, long timeUs) {
        switch (this.type) {
            case 0:
                ((HeaderMatchExtractor) delegate).seek(position, timeUs);
                break;
            case 1:
                ((HeaderMatchExtractor) delegate).seek(position, timeUs);
                break;
            default:
                delegate.seek(position, timeUs);
        }
    }

    private void prepare() {
    }

    private void finish() {
    }

    @Override public boolean sniff(ReaderInput input) throws EOFException {
        switch (this.type) {
            case 0:
                return ((HeaderMatchExtractor) delegate).sniff(input);
            case 1:
                return ((HeaderMatchExtractor) delegate).sniff(input);
            default:
                return delegate.sniff(input);
        }
    }

    @Override public int read(ReaderInput input, ReaderPosition seekPosition) throws IOException {
        switch (this.type) {
            case 0:
                return ((HeaderMatchExtractor) delegate).read(input, seekPosition);
            case 1:
                return ((HeaderMatchExtractor) delegate).read(input, seekPosition);
            default:
                return delegate.read(input, seekPosition);
        }
    }

    @Override public void init(ReaderOutput output) {
        switch (this.type) {
            case 0:
                ((HeaderMatchExtractor) delegate).init(output);
                break;
            case 1:
                ((HeaderMatchExtractor) delegate).init(output);
                break;
            default:
                delegate.init(output);
        }
    }

    /**
     * For types 0 and 1 release stops here and the header sniffer is not released.
     */
    @Override public void release() {
        switch (this.type) {
            case 0:
                break;
            case 1:
                break;
            default:
                delegate.release();
        }
    }

    /**
     * Always sets type 2, so every call goes through the interface branch, including release.
     */
    public ImageExtractor(int flags) {
        this.type = 2;
        // Bit 1 of flags picks the jpeg header sniffer; without it a FallbackContainerReader is
        // used.
        if ((flags & 1) != 0) {
            this.delegate = new HeaderMatchExtractor("image/jpeg", 65496, 2);
        } else {
            this.delegate = new FallbackContainerReader();
        }
    }
}
