package unnamed;

public final class ProtoStringMessage extends vl3 {
    private static final ProtoStringMessage DEFAULT_INSTANCE;
    private String label_;
    private int bitField0_;

    static {
        ProtoStringMessage protoStringMessage = new ProtoStringMessage();
        DEFAULT_INSTANCE = protoStringMessage;
        vl3.f(ProtoStringMessage.class, protoStringMessage);
    }

    public ProtoStringMessage() {
        this.label_ = "";
    }

    public static ProtoStringMessage parseFrom(byte[] data) throws sn3 {
        return (ProtoStringMessage) vl3.o(DEFAULT_INSTANCE, data);
    }

    public final Object j(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new yq3(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ProtoStringMessage();
            case 4:
                return new xc3(DEFAULT_INSTANCE);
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
