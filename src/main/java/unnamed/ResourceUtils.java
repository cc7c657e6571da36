package unnamed;

public abstract class ResourceUtils {
    /** Closes the resource; a null one, or a failing close, is ignored. */
    public static void release(AutoCloseable resource) {
        if (resource == null) {
            return;
        }
        try {
            resource.close();
        } catch (Exception ignored) {
        }
    }
}
