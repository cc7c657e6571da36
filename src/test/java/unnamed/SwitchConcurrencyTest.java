/*
 * Plain JUnit tests of the SwitchRunnable cases that coordinate work: a countdown, a one-shot
 * deferred action, a serial executor and an operation queue. Each test builds its target by hand,
 * drives the case directly and checks order and leftover state through the log.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SwitchConcurrencyTest {
    private final List<Object> log = new ArrayList<>();

    @Test
    public void countDownFinishesAtZeroAndFailsBelowUnlessCanceled() {
        CountDown countDown = new CountDown() {
            public void finish() {
                log.add("finish");
            }
        };
        countDown.remaining = 2;
        for (int i = 0; i < 4; i++) {
            countDown.canceled = i == 3;
            new SwitchRunnable(2, countDown).run();
            // Trace from remaining 2: pass one leaves 1, pass two reaches 0 and calls finish, pass
            // three goes to -1 and records a failure, and the canceled fourth pass leaves -1 with
            // the failure still set. remaining is a long, so the log holds 1L and 0L.
            log.add(countDown.failure == null ? countDown.remaining : countDown.remaining + " failed");
        }
        assertEquals(List.of(1L, "finish", 0L, "-1 failed", "-1 failed"), log);
        assertTrue(countDown.failure instanceof IllegalStateException);
    }

    @Test
    public void deferredActionRunsOnceAndIsClearedAfterItReturns() {
        DeferredAction deferred = new DeferredAction() {};
        // Logs whether the field is still set while the action runs. The expected true shows it is
        // cleared only after the action returns, and the second run then finds nothing to do.
        deferred.pendingAction = () -> log.add(deferred.pendingAction != null);
        new SwitchRunnable(14, deferred).run();
        new SwitchRunnable(14, deferred).run();
        assertEquals(List.of(true), log);
        assertNull(deferred.pendingAction);
    }

    @Test
    public void serialExecutorRunsOneTaskPerPassInOrder() {
        List<Runnable> passes = new ArrayList<>();
        // Passes are collected instead of run, so the test decides when each one executes.
        SerialExecutor serial = new SerialExecutor(passes::add);
        // A pass started while a task runs finds the flag taken; a throwing task frees it.
        serial.execute(() -> {
            log.add("a");
            new SwitchRunnable(16, serial).run();
            throw new IllegalStateException();
        });
        serial.execute(() -> log.add("b"));
        assertThrows(IllegalStateException.class, passes.get(0)::run);
        assertEquals(List.of("a"), log);
        passes.get(1).run();
        assertEquals(List.of("a", "b"), log);
        // Over the whole test, exactly three passes are expected to reach the collector.
        assertEquals(3, passes.size());
    }

    @Test
    public void operationsRunInOrderUntilAFailureIsRecorded() {
        OperationQueue queue = new OperationQueue() {};
        for (String name : List.of("a", "b", "c")) {
            PendingOperation operation = new PendingOperation() {};
            operation.action = () -> {
                log.add(name);
                if (name.equals("b")) {
                    queue.failure = new Exception();
                }
            };
            queue.pending.add(operation);
        }
        // Processing stops once b records a failure, so c is neither run nor removed and stays as
        // the only pending operation.
        new SwitchRunnable(17, queue).run();
        assertEquals(List.of("a", "b"), log);
        assertEquals(1, queue.pending.size());
    }
}
