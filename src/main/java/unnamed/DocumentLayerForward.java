/*
 * Holds the controller in a public field; refresh is the controller's only callback.
 */
package unnamed;

/** Forwards a document layer's changes to its controller (SwitchRunnable case 23). */
public abstract class DocumentLayerForward {
    public LayerController controller;

    /** Redraws the layer. */
    public interface LayerController {
        void refresh();
    }
}
