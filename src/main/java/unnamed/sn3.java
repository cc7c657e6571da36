package unnamed;

import java.io.IOException;

/** Thrown when bytes do not parse as a message. */
public class sn3 extends IOException {
    public sn3(Throwable cause) {
        super(cause);
    }
}
