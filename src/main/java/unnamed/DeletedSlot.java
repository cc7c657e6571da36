/*
 * The marker is a unique object, so identity checks tell it apart from any stored value.
 */
package unnamed;

/** Holds the marker that stands in a sparse array's slot for a deleted value. */
public abstract class DeletedSlot {
    public static final Object MARKER = new Object();
}
