/*
 * Implementers choose the file and the data; write takes and returns nothing.
 */
package unnamed;

/** Writes a burst of captures to a file (SwitchRunnable case 1). */
public interface BurstFileWriter {
    void write();
}
