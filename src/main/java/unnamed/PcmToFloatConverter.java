package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Converts integer PCM audio to floating point.
 */
public final class PcmToFloatConverter extends BufferConverter {
    /**
     * A result is recognised as NaN by comparing its bits against this constant.
     */
    public static final int NAN_BITS = Float.floatToIntBits(Float.NaN);

    /**
     * Writes one float scaled by 1 / 2^31, so 2^30 becomes 0.5 and Integer.MIN_VALUE becomes -1.0.
     */
    public static void putScaledFloat(int i, ByteBuffer byteBuffer) {
        // Scales a 32-bit sample by 1 / 2^31; a NaN result is written as 0.
        int floatBits = Float.floatToIntBits((float) (i * 4.656612875245797e-10));
        byteBuffer.putInt(floatBits == NAN_BITS ? Float.floatToIntBits(0.0f) : floatBits);
    }

    @Override
    public final PcmFormat negotiateFormat(PcmFormat pcmFormat) throws UnsupportedFormatException {
        int i = pcmFormat.encoding;
        // Only these six input encodings are accepted; anything else throws.
        if (i == 21 || i == 1342177280 || i == 22 || i == 1610612736 || i == 4 || i == 2) {
            // The output always uses encoding 4 with the input's rate and channel count. Input
            // that is already encoding 4 maps to FLOAT_FORMAT.
            return i != 4 ? new PcmFormat(pcmFormat.sampleRate, pcmFormat.channelCount, 4) : PcmFormat.FLOAT_FORMAT;
        }
        throw new UnsupportedFormatException(pcmFormat);
    }

    @Override
    public final void convert(ByteBuffer byteBuffer) {
        ByteBuffer allocate;
        // Each branch packs its sample into the top bits of an int, so one 1 / 2^31 scale fits
        // every width.
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        int i = limit - position;
        int i2 = inputFormat.encoding;
        if (i2 == 2) {
            // Two-byte samples with the high byte second. Each sample grows to four bytes, so the
            // output is twice the input size.
            allocate = allocate(i * 2);
            while (position < limit) {
                putScaledFloat((byteBuffer.get(position + 1) << 24) | ((byteBuffer.get(position) & 255) << 16), allocate);
                position += 2;
            }
        } else if (i2 == 1342177280) {
            // Three-byte samples with the high byte first. For example, 300 input bytes hold 100
            // samples and need 400 output bytes.
            allocate = allocate((i / 3) * 4);
            while (position < limit) {
                putScaledFloat((byteBuffer.get(position) << 24) | ((byteBuffer.get(position + 1) & 255) << 16) | ((byteBuffer.get(position + 2) & 255) << 8), allocate);
                position += 3;
            }
        } else if (i2 == 1610612736) {
            // Four-byte samples with the high byte first, so the output is the same size as the
            // input.
            allocate = allocate(i);
            while (position < limit) {
                putScaledFloat((byteBuffer.get(position + 3) & 255) | (byteBuffer.get(position) << 24) | ((byteBuffer.get(position + 1) & 255) << 16) | ((byteBuffer.get(position + 2) & 255) << 8), allocate);
                position += 4;
            }
        } else if (i2 == 21) {
            // Three-byte samples with the high byte last.
            allocate = allocate((i / 3) * 4);
            while (position < limit) {
                putScaledFloat((byteBuffer.get(position + 2) << 24) | ((byteBuffer.get(position) & 255) << 8) | ((byteBuffer.get(position + 1) & 255) << 16), allocate);
                position += 3;
            }
        } else if (i2 != 22) {
            // This path returns before the input is marked consumed, so the input position is left
            // unchanged.
            FormatErrors.reportUnsupported();
            return;
        } else {
            // Four-byte samples with the high byte last.
            allocate = allocate(i);
            while (position < limit) {
                putScaledFloat(((byteBuffer.get(position + 3) << 24) & (-16777216)) | (byteBuffer.get(position) & 255) | ((byteBuffer.get(position + 1) & 255) << 8) | ((byteBuffer.get(position + 2) & 255) << 16), allocate);
                position += 4;
            }
        }
        ((Buffer) byteBuffer).position(byteBuffer.limit());
        ((Buffer) allocate).flip();
    }
}
