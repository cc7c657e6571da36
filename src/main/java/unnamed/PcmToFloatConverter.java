/*
 * Converts 16-bit little-endian PCM and 24- or 32-bit PCM in either byte order into float samples.
 * negotiateFormat maps each accepted encoding to encoding 4. convert places each input sample's
 * bytes in the top bits of an int by its byte order and hands it to putScaledFloat, which scales
 * it and appends the float's bits to the output.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Converts integer PCM audio to floating point.
 */
public final class PcmToFloatConverter extends BufferConverter {
    /**
     * Bit pattern that putScaledFloat compares against to spot a NaN result.
     */
    public static final int NAN_BITS = Float.floatToIntBits(Float.NaN);

    public static void putScaledFloat(int sample, ByteBuffer byteBuffer) {
        // Scales a 32-bit sample by 1 / 2^31; a NaN result is written as 0.
        int floatBits = Float.floatToIntBits((float) (sample * 4.656612875245797e-10));
        byteBuffer.putInt(floatBits == NAN_BITS ? Float.floatToIntBits(0.0f) : floatBits);
    }

    @Override
    public final PcmFormat negotiateFormat(PcmFormat pcmFormat) throws UnsupportedFormatException {
        int encoding = pcmFormat.encoding;
        // Six encodings are accepted. Each one except 4 maps to encoding 4 with the input's rate
        // and channel count, while 4 itself returns FLOAT_FORMAT.
        if (encoding == 21 || encoding == 1342177280 || encoding == 22 || encoding == 1610612736 || encoding == 4 || encoding == 2) {
            return encoding != 4 ? new PcmFormat(pcmFormat.sampleRate, pcmFormat.channelCount, 4) : PcmFormat.FLOAT_FORMAT;
        }
        throw new UnsupportedFormatException(pcmFormat);
    }

    @Override
    public final void convert(ByteBuffer byteBuffer) {
        ByteBuffer output;
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        int size = limit - position;
        int encoding = inputFormat.encoding;
        if (encoding == 2) {
            // Little-endian 16-bit: the byte at position+1 goes to bits 24-31, so the bytes
            // 0x00,0x40 give 0x40000000, which scales to 0.5. Every 2 input bytes become 4 output
            // bytes.
            output = allocate(size * 2);
            while (position < limit) {
                putScaledFloat((byteBuffer.get(position + 1) << 24) | ((byteBuffer.get(position) & 255) << 16), output);
                position += 2;
            }
        } else if (encoding == 1342177280) {
            // Big-endian 24-bit: the first byte is the signed top byte, and the lower bytes are
            // masked with 255 so they add no sign bits. Every 3 input bytes become 4.
            output = allocate((size / 3) * 4);
            while (position < limit) {
                putScaledFloat((byteBuffer.get(position) << 24) | ((byteBuffer.get(position + 1) & 255) << 16) | ((byteBuffer.get(position + 2) & 255) << 8), output);
                position += 3;
            }
        } else if (encoding == 1610612736) {
            // Big-endian 32-bit keeps its size, 4 bytes in and 4 out.
            output = allocate(size);
            while (position < limit) {
                putScaledFloat((byteBuffer.get(position + 3) & 255) | (byteBuffer.get(position) << 24) | ((byteBuffer.get(position + 1) & 255) << 16) | ((byteBuffer.get(position + 2) & 255) << 8), output);
                position += 4;
            }
        } else if (encoding == 21) {
            // Little-endian 24-bit: the byte at position+2 is the top byte.
            output = allocate((size / 3) * 4);
            while (position < limit) {
                putScaledFloat((byteBuffer.get(position + 2) << 24) | ((byteBuffer.get(position) & 255) << 8) | ((byteBuffer.get(position + 1) & 255) << 16), output);
                position += 3;
            }
        } else if (encoding != 22) {
            FormatErrors.reportUnsupported();
            return;
        } else {
            output = allocate(size);
            while (position < limit) {
                putScaledFloat(((byteBuffer.get(position + 3) << 24) & (-16777216)) | (byteBuffer.get(position) & 255) | ((byteBuffer.get(position + 1) & 255) << 8) | ((byteBuffer.get(position + 2) & 255) << 16), output);
                position += 4;
            }
        }
        ((Buffer) byteBuffer).position(byteBuffer.limit());
        ((Buffer) output).flip();
    }
}
