/*
 * Wraps a freshly created TransformFn and prints fixed zero fields alongside it.
 */
package unnamed;

/** Holds a transform function; past and future are always 0. */
public final class MetadataTransform {

    public final TransformFn transformFn;

    public MetadataTransform() {
        this.transformFn = new TransformFn();
    }

    @Override public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MetadataTransform oth)) return false;
        // Compares by reference, so two instances built by the constructor, each holding its own
        // TransformFn, are never equal.
        return this.transformFn == oth.transformFn;
    }

    @Override public int hashCode() {
        // h is built only from constants, so the hash varies only with transformFn.hashCode().
        var h = HashMixer.mix(0, Integer.hashCode(0) * 31, 31);
        return transformFn.hashCode() + h;
    }

    @Override public String toString() {
        return "MetadataTransform("
                + "past=" + 0 + ", "
                + "future=" + 0 + ", "
                + "transformFn=" + transformFn + ")";
    }
}
