/*
 * CallbackRegistration connects a listener to one channel of a MessageRegistry and delivers
 * messages through the executor it is given. Here that executor only queues runnables in a list,
 * so the test decides when delivery runs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class CallbackRegistrationTest {
    private final MessageRegistry registry = new MessageRegistry();
    private final List<Runnable> queued = new ArrayList<>();
    private final List<Object> got = new ArrayList<>();
    /**
     * queued::add stands in for the executor, so a message is only delivered once the test runs
     * the queue.
     */
    private final CallbackRegistration registration = new CallbackRegistration(registry, "chan", queued::add);

    @Test
    public void messageReachesListenerThroughExecutor() {
        registration.setListener(got::add);
        registry.send("other", "x");
        registry.send("chan", "hi");
        // The "other" message was filtered out and "hi" is only queued, so the listener has not
        // been called yet.
        assertEquals(List.of(), got);
        queued.forEach(Runnable::run);
        assertEquals(List.of("hi"), got);
    }

    @Test
    public void nullListenerUnregisters() {
        registration.setListener(got::add);
        registration.setListener(null);
        // Setting a null listener unregisters from the channel, so sending queues no work at all.
        registry.send("chan", "hi");
        assertEquals(List.of(), queued);
    }
}
