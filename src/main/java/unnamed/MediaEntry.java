package unnamed;

/** The media item a timeline window plays. */
public final class MediaEntry {
}
