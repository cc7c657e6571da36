/*
 * Logs one fixed warning and returns, so the caller carries on.
 */
package unnamed;

/** Reports audio that a converter cannot handle. */
public abstract class FormatErrors {
    public static void reportUnsupported() {
        Logger.w("FormatErrors", "Unsupported input encoding");
    }
}
