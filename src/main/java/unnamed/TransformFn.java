package unnamed;

/** The transform function a MetadataTransform holds. */
public final class TransformFn {
}
