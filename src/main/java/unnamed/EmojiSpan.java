package unnamed;

/** The emoji span type, whose span events ForwardingWatcher holds back while suppressed. */
public class EmojiSpan {
}
