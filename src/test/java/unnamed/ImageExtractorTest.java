/*
 * Checks ImageExtractor. The constructor's kind and optional flag byte decide which header sniff
 * accepts. read delivers the whole input as one sample with a MIME type through ReaderOutput,
 * returning 0 and then -1 at the end. seek lets it read again, and after release the extractor
 * built without flags cannot read.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class ImageExtractorTest {
    static final byte[] PNG = {(byte) 0x89, 0x50, 0x4E, 0x47}, BMP = {0x42, 0x4D, 1}, JPEG = {(byte) 0xFF, (byte) 0xD8, 2};
    final List<Object> out = new ArrayList<>();
    /**
     * Records the MIME type and then the bytes as text, in one flat list.
     */
    final ReaderOutput output = (mime, data) -> {
        out.add(mime);
        out.add(Arrays.toString(data));
    };

    static boolean sniffs(ImageExtractor extractor, byte[] data) throws EOFException {
        return extractor.sniff(new ReaderInput(data));
    }

    @Test
    public void readsMatchingPngWholeAsOneSample() throws Exception {
        ImageExtractor e = new ImageExtractor(1, (byte) 0);
        ReaderInput in = new ReaderInput(PNG);
        assertTrue(e.sniff(in));
        e.init(output);
        assertEquals(0, e.read(in, new ReaderPosition()));
        // The first read delivers everything, so the second one reports the end.
        assertEquals(-1, e.read(in, new ReaderPosition()));
        assertEquals(List.of("image/png", Arrays.toString(PNG)), out);
        e.seek(0, 0);
        // After seek(0, 0) the same extractor reads a new input from the start.
        assertEquals(0, e.read(new ReaderInput(PNG), new ReaderPosition()));
    }

    @Test
    public void kindAndFlagsPickTheSniffer() throws Exception {
        assertTrue(sniffs(new ImageExtractor(0, (byte) 0), BMP));
        assertFalse(sniffs(new ImageExtractor(0, (byte) 0), PNG));
        assertFalse(sniffs(new ImageExtractor(1, (byte) 0), BMP));
        // Kind 1 without a flag accepts the JPEG header but not the PNG one, the reverse of kind 1
        // with flag 0.
        assertTrue(sniffs(new ImageExtractor(1), JPEG));
        assertFalse(sniffs(new ImageExtractor(1), PNG));
        // Kind 0 without a flag accepts even empty input.
        assertTrue(sniffs(new ImageExtractor(0), new byte[0]));
        // One byte is shorter than the header that is checked, so sniffing runs off the end.
        assertThrows(EOFException.class, () -> sniffs(new ImageExtractor(1, (byte) 0), new byte[1]));
    }

    @Test
    public void releaseReachesOnlyTheFlagsBuiltReader() throws Exception {
        ImageExtractor png = new ImageExtractor(1, (byte) 0), any = new ImageExtractor(0);
        png.init(output);
        any.init(output);
        assertEquals(0, any.read(new ReaderInput(BMP), new ReaderPosition()));
        assertEquals(List.of("image/*", Arrays.toString(BMP)), out);
        png.release();
        any.release();
        any.seek(0, 0);
        // After release the flagless extractor's read throws, even after a seek.
        assertThrows(NullPointerException.class, () -> any.read(new ReaderInput(BMP), new ReaderPosition()));
        // The flag-built extractor still reads after its release.
        assertEquals(0, png.read(new ReaderInput(PNG), new ReaderPosition()));
    }
}
