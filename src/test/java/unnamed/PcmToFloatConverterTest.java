/*
 * Checks PcmToFloatConverter. configure takes an input PcmFormat and returns the float output
 * format, or rejects an encoding it cannot convert. convert consumes integer PCM bytes, and
 * getOutput holds the samples as 32-bit floats, each scaled by the full range of the input width.
 * Float input is already in the output format, so it is left alone.
 */
package unnamed;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Robolectric: the unconvertible path logs through android.util.Log. */
@RunWith(RobolectricTestRunner.class)
public class PcmToFloatConverterTest {
    private static float[] convert(int encoding, int... bytes) throws Exception {
        PcmToFloatConverter converter = new PcmToFloatConverter();
        converter.configure(new PcmFormat(48000, 2, encoding));
        ByteBuffer in = ByteBuffer.allocate(bytes.length);
        for (int b : bytes) in.put((byte) b);
        in.flip();
        converter.convert(in);
        // Every input byte must have been consumed.
        assertEquals(0, in.remaining());
        ByteBuffer out = converter.getOutput();
        // Each output float takes four bytes.
        float[] floats = new float[out.remaining() / 4];
        out.asFloatBuffer().get(floats);
        return floats;
    }

    @Test
    public void converts16BitSamplesToScaledFloats() throws Exception {
        PcmFormat out = new PcmToFloatConverter().configure(new PcmFormat(44100, 2, 2));
        assertEquals(44100, out.sampleRate);
        // The sample rate carries over and the encoding becomes 4, the same as the float format
        // that configure returns for float input.
        assertEquals(4, out.encoding);
        // 00 40 is read as 0x4000, and 0x4000 / 32768 = 0.5. 00 80 is read as -32768, which gives
        // -1.
        assertArrayEquals(new float[] {0.5f, -1f}, convert(2, 0x00, 0x40, 0x00, 0x80), 0f);
    }

    @Test
    public void converts24And32BitInBothByteOrders() throws Exception {
        // With encoding 21 the low byte comes first: 00 00 40 is 0x400000 / 2^23 = 0.5, and 00 80
        // 00 is 0x8000 / 2^23 = 1/256.
        assertArrayEquals(new float[] {0.5f, 1f / 256}, convert(21, 0, 0, 0x40, 0, 0x80, 0), 0f);
        // The same values with the high byte first: 40 00 00 gives 0.5, and 00 80 00 again gives
        // 0x8000, which is 1/256.
        assertArrayEquals(new float[] {0.5f, 1f / 256}, convert(1342177280, 0x40, 0, 0, 0, 0x80, 0), 0f);
        // Four bytes with the low byte first: 0x40000000 / 2^31 = 0.5, and 0x80000000 is the most
        // negative value, which gives -1.
        assertArrayEquals(new float[] {0.5f, -1f}, convert(22, 0, 0, 0, 0x40, 0, 0, 0, 0x80), 0f);
        assertArrayEquals(new float[] {0.5f, -1f}, convert(1610612736, 0x40, 0, 0, 0, 0x80, 0, 0, 0), 0f);
    }

    @Test
    public void floatInputMapsToFloatFormatAndIsLeftUnconsumed() throws Exception {
        PcmToFloatConverter converter = new PcmToFloatConverter();
        assertSame(PcmFormat.FLOAT_FORMAT, converter.configure(new PcmFormat(48000, 2, 4)));
        ByteBuffer in = ByteBuffer.allocate(8);
        converter.convert(in);
        // Float input is not consumed, and it produces no output.
        assertEquals(0, in.position());
        assertEquals(0, converter.getOutput().remaining());
    }

    @Test(expected = UnsupportedFormatException.class)
    public void rejectsOtherEncodings() throws Exception {
        // Encoding 3 is not among the convertible ones.
        new PcmToFloatConverter().configure(new PcmFormat(48000, 2, 3));
    }
}
