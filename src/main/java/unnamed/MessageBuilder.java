package unnamed;

/** A message's builder, started from its default instance. */
public final class MessageBuilder {
    public final LiteMessage instance;

    public MessageBuilder(LiteMessage instance) {
        this.instance = instance;
    }
}
