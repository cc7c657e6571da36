/*
 * Lite message with one string field; a shared default instance, registered when the class loads,
 * is the prototype for parseFrom and for builders.
 */
package unnamed;

public final class ProtoStringMessage extends LiteMessage {
    private static final ProtoStringMessage DEFAULT_INSTANCE;
    private String label_;
    private int bitField0_;

    static {
        ProtoStringMessage protoStringMessage = new ProtoStringMessage();
        DEFAULT_INSTANCE = protoStringMessage;
        LiteMessage.registerDefaultInstance(ProtoStringMessage.class, protoStringMessage);
    }

    public ProtoStringMessage() {
        this.label_ = "";
    }

    public static ProtoStringMessage parseFrom(byte[] data) throws InvalidMessageException {
        return (ProtoStringMessage) LiteMessage.parseFrom(DEFAULT_INSTANCE, data);
    }

    public final Object dynamicMethod(int i) {
        // Dispatches on i - 1: i = 1 returns byte 1, 3 returns message info, 4 a new instance, 5 a
        // builder and 6 the default; any other i, including 2, throws a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ProtoStringMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public final String getLabel() {
        return this.label_;
    }
}
