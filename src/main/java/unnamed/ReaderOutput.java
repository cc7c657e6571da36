package unnamed;

/** Takes the samples a ContainerReader reads. */
public interface ReaderOutput {
    /** One sample's bytes, from the track of the given mime type. */
    void sample(String mimeType, byte[] data);
}
