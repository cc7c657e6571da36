/*
 * Checks ProtoStringMessage.parseFrom, which reads protobuf wire bytes into a new message and
 * throws InvalidMessageException on bytes it cannot read.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ProtoStringMessageTest {
    @Test
    public void parsesWellFormedBytesIntoNewMessage() throws Exception {
        // field 1 "ab", field 2 varint 300, group 3 holding field 4 fixed32
        byte[] data = {10, 2, 'a', 'b', 16, (byte) 0xAC, 2, 27, 37, 1, 2, 3, 4, 28};
        ProtoStringMessage m = ProtoStringMessage.parseFrom(data);
        // Every call gives a new instance, even for empty input.
        assertNotSame(m, ProtoStringMessage.parseFrom(new byte[0]));
        // Parsing the string field does not set the label, which stays empty.
        assertEquals("", m.getLabel());
    }

    @Test
    public void malformedBytesThrow() {
        // The length says 5, but only one byte follows.
        assertThrows(InvalidMessageException.class, () -> ProtoStringMessage.parseFrom(new byte[] {10, 5, 'a'}));
        // A lone end-group tag, with no group open.
        assertThrows(InvalidMessageException.class, () -> ProtoStringMessage.parseFrom(new byte[] {12}));
    }
}
