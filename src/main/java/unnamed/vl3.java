package unnamed;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the lite messages. j(int) gives a message's parts: 3 its info, 4 a new instance, 5 a
 * builder, 6 the default instance.
 */
public abstract class vl3 {
    private static final Map<Class<?>, vl3> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public abstract Object j(int i);

    /** Registers the default instance of a message class. */
    public static void f(Class<?> type, vl3 defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    /**
     * Parses bytes into a new instance. The message's info (j(3)) hides its field table (empty), so
     * it declares no field: every field is checked and skipped, and the new instance keeps its
     * defaults. Malformed bytes throw sn3.
     */
    public static vl3 o(vl3 defaultInstance, byte[] data) throws sn3 {
        vl3 message = (vl3) defaultInstance.j(4);
        CodedInputStream input = CodedInputStream.newInstance(data);
        try {
            int tag = input.readTag();
            while (tag != 0 && input.skipField(tag)) {
                tag = input.readTag();
            }
            input.checkLastTagWas(0);
        } catch (IOException e) {
            throw new sn3(e);
        }
        return message;
    }
}
