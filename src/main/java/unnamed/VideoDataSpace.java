/*
 * Value type of three ints (standard, transfer, range) with preset constants, field-by-field
 * equality and a matching hash.
 */
package unnamed;

public final class VideoDataSpace {
    public final int standard;
    public final int transfer;
    public final int range;
    public static final VideoDataSpace UNSPECIFIED;
    public static final VideoDataSpace SDR_BT709_LIMITED;
    public static final VideoDataSpace SDR_BT709_FULL;
    public static final VideoDataSpace HLG_BT2020_FULL;
    public static final VideoDataSpace PQ_BT2020_FULL;

    static {
        UNSPECIFIED = new VideoDataSpace(0, 0, 0);
        SDR_BT709_LIMITED = new VideoDataSpace(1, 3, 2);
        // Differs from SDR_BT709_LIMITED only in range, 1 here against 2, so the two are unequal.
        SDR_BT709_FULL = new VideoDataSpace(1, 3, 1);
        HLG_BT2020_FULL = new VideoDataSpace(6, 7, 1);
        // Same standard and range as HLG_BT2020_FULL; only transfer differs, 6 against 7.
        PQ_BT2020_FULL = new VideoDataSpace(6, 6, 1);
    }

    public VideoDataSpace(int standard, int transfer, int range) {
        this.standard = standard;
        this.transfer = transfer;
        this.range = range;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VideoDataSpace)) {
            return false;
        }
        VideoDataSpace videoDataSpace = (VideoDataSpace) obj;
        return this.standard == videoDataSpace.standard && this.transfer == videoDataSpace.transfer && this.range == videoDataSpace.range;
    }

    public final int hashCode() {
        // Folds standard, transfer and range in that order with multiply-by-1000003 and XOR; int
        // overflow simply wraps.
        return ((((this.standard ^ 1000003) * 1000003) ^ this.transfer) * 1000003) ^ this.range;
    }

    public final String toString() {
        // The printed prefix is VideoEncoderDataSpace, not the class name.
        StringBuilder sb = new StringBuilder("VideoEncoderDataSpace{standard=");
        sb.append(this.standard);
        sb.append(", transfer=");
        sb.append(this.transfer);
        sb.append(", range=");
        return StringBuilders.appendLast(sb, this.range, "}");
    }
}
