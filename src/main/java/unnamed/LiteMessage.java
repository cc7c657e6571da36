package unnamed;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the lite messages. dynamicMethod(int) gives a message's parts: 3 its info, 4 a new
 * instance, 5 a builder, 6 the default instance.
 */
public abstract class LiteMessage {
    private static final Map<Class<?>, LiteMessage> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int i);

    /** Registers the default instance of a message class. */
    public static void registerDefaultInstance(Class<?> type, LiteMessage defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    /**
     * Parses bytes into a new instance. The message's info (dynamicMethod(3)) hides its field table
     * (empty), so it declares no field: every field is checked and skipped, and the new instance
     * keeps its defaults. Malformed bytes throw InvalidMessageException.
     */
    public static LiteMessage parseFrom(LiteMessage defaultInstance, byte[] data) throws InvalidMessageException {
        LiteMessage message = (LiteMessage) defaultInstance.dynamicMethod(4);
        CodedInputStream input = CodedInputStream.newInstance(data);
        try {
            int tag = input.readTag();
            while (tag != 0 && input.skipField(tag)) {
                tag = input.readTag();
            }
            input.checkLastTagWas(0);
        } catch (IOException e) {
            throw new InvalidMessageException(e);
        }
        return message;
    }
}
