package unnamed;

/** The image an InputPacket carries. */
public class ImageProxy {
}
