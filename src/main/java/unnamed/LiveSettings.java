package unnamed;

/** The live playback settings of a dynamic manifest. */
public final class LiveSettings {
}
