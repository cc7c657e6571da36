/*
 * Keeps the context and the receiver in public fields, both null until set.
 */
package unnamed;

import android.content.Context;

/** A video renderer that listens for state broadcasts while it is enabled (SwitchRunnable case 3). */
public abstract class DecoderVideoRenderer {
    public Context context;
    public StateReceiver receiver;
}
