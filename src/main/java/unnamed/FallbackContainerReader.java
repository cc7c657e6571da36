/*
 * Length 0 makes sniff read nothing and compare 0 with 0, which is always true.
 */
package unnamed;

/** Takes any image: its empty signature matches every input. */
public final class FallbackContainerReader extends HeaderMatchExtractor {
    public FallbackContainerReader() {
        super("image/*", 0, 0);
    }
}
