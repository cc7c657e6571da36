/*
 * Checked, since it is an IOException; it carries only a cause, whose text becomes the message.
 */
package unnamed;

import java.io.IOException;

/** Thrown when bytes do not parse as a message. */
public class InvalidMessageException extends IOException {
    public InvalidMessageException(Throwable cause) {
        super(cause);
    }
}
