/*
 * State is read as a raw enum but set by int; stopping is left to subclasses.
 */
package unnamed;

/** An audio source with a state; SwitchRunnable case 6 stops it when it is started. */
public abstract class AudioSource {
    /** The current state; its ordinal 1 is started, 2 released. */
    public Enum<?> state;

    public abstract void setState(int state);

    public abstract void stopInternal();
}
