/*
 * Robolectric tests that run SwitchRunnable cases against small Android-style targets and check
 * each effect, either through the shared log or through the target's fields afterwards. An int
 * picks the case, and each target is an anonymous subclass or lambda with only the fields that
 * case reads set. Every run builds a fresh SwitchRunnable and runs it on the test thread, so its
 * effects are in place by the next line. JUnit makes a new instance per test, so the log starts
 * empty in every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.webrtc.EglBase;
import org.webrtc.EglRenderer;
import org.webrtc.NV21Buffer;
import org.webrtc.VideoFrame;

@RunWith(RobolectricTestRunner.class)
public class SwitchAndroidTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Records calls in the order they happen. Assertions compare it with List.of, so both order
     * and element type count: a boxed Boolean true is not the string "true".
     */
    private final List<Object> log = new ArrayList<>();

    private void run(int type, Object target) {
        new SwitchRunnable(type, target).run();
    }

    private StateReceiver receiver(boolean enabled) {
        StateReceiver receiver = new StateReceiver() {
            public void onReceive(Context context, Intent intent) {
            }
        };
        receiver.status = new StateReceiver.ReceiverStatus() {};
        receiver.status.enabled = enabled;
        receiver.owner = new StateReceiver.ReceiverOwner() {};
        // Logs state and flag joined by a comma, so a report of state 3 with flag false appears as
        // "3,false".
        receiver.owner.handler = (state, flag) -> log.add(state + "," + flag);
        return receiver;
    }

    @Test
    public void rendererUnregistersItsReceiver() {
        DecoderVideoRenderer renderer = new DecoderVideoRenderer() {};
        renderer.context = app;
        renderer.receiver = receiver(true);
        // Registered on the Robolectric application so its shadow can list it. The assertion below
        // expects case 3 to leave no receiver registered on the app.
        app.registerReceiver(renderer.receiver, new IntentFilter("s"), Context.RECEIVER_NOT_EXPORTED);
        run(3, renderer);
        assertTrue(shadowOf(app).getRegisteredReceivers().isEmpty());
    }

    @Test
    public void onlyAnEnabledReceiverReportsState() {
        // The disabled receiver must report nothing, and only the enabled one adds "3,false".
        run(4, receiver(false));
        run(4, receiver(true));
        assertEquals(List.of("3,false"), log);
    }

    @Test
    public void captureStartsOnceAndNeverAfterCompletion() {
        CaptureCallbackAdapter adapter = new CaptureCallbackAdapter() {};
        adapter.holder = new RequestHolder() {};
        // The first run has no request in the holder and must pass without error. After that, a
        // completed request must keep captureStarted false, and only an uncompleted one sets it.
        run(13, adapter);
        adapter.holder.request = new ProcessingRequest(1);
        CaptureState state = adapter.holder.request.captureState;
        state.completed = true;
        run(13, adapter);
        assertFalse(state.captureStarted);
        state.completed = false;
        run(13, adapter);
        assertTrue(state.captureStarted);
    }

    @Test
    public void activeNetworkIsDescribed() {
        NetworkQuery query = new NetworkQuery() {};
        query.result = log::add;
        query.owner = new NetworkQuery.ServiceOwner() {};
        query.owner.service = app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connectivity service comes from Robolectric, and the test expects the result
        // callback to get one list naming "cellular".
        run(15, query);
        assertEquals(List.of(List.of("cellular")), log);
    }

    @Test
    public void casesCallTheirTarget() {
        BytesDataSource source = new BytesDataSource() {};
        source.resource = () -> log.add("close 5");
        ProcessingInput input = new ProcessingInput() {};
        input.resource = () -> log.add("close 10");
        AnalyticsCollector collector = new AnalyticsCollector() {
            public long currentEventTime() {
                return 7;
            }

            public void sendEvent(long eventTime, int eventId, ListenerAction action) {
                log.add(eventTime + "," + eventId + "," + action.type);
            }
        };
        collector.listeners = () -> log.add("release");
        DocumentLayerForward layer = new DocumentLayerForward() {};
        layer.controller = () -> log.add("refresh");
        run(0, (InputOnErrorStopper) () -> log.add("end"));
        run(1, (BurstFileWriter) () -> log.add("write"));
        run(5, source);
        // This constructor takes a tracker and a flag instead of a case number. It adds nothing to
        // the log, so the expected list has nothing between "close 5" and "-1,11".
        new SwitchRunnable(new SingleFlightMetricsTracker(), true).run();
        // Case 8 is expected to call the elevator with id -1 and an event of type 11.
        run(8, (ELevator) (id, event) -> log.add(id + "," + event.type));
        run(10, input);
        run(11, (ULogHandlerImpl) () -> log.add("handle"));
        run(12, (PendingWork) () -> log.add("process"));
        // Case 18 is expected to send one event stamped with currentEventTime (7), id 1028 and an
        // action of type 25, then release the listeners.
        run(18, collector);
        run(20, (SnapshotCallback) e -> log.add(e.getMessage()));
        run(21, (ManagedResource) () -> log.add("close 21"));
        run(22, new DrawingAnimation() {
            public void advance() {
                // Logs the stopped flag as seen when advance runs. The expected true shows that
                // case 22 has set it by the time advance is called.
                log.add(stopped);
            }
        });
        run(23, layer);
        run(24, new DrawingArcAnimation() {
            public void advance() {
                log.add(stopped);
            }
        });
        assertEquals(List.of("end", "write", "close 5", "-1,11", "close 10", "handle", "process", "7,1028,25", "release",
                "Failed to snapshot: OpenGLRenderer not ready.", "close 21", true, "refresh", true), log);
    }

    @Test
    public void eglConnectionIsReleased() {
        EglBase.EglConnection connection = EglBase.EglConnection.createEgl14(EglBase.CONFIG_PLAIN);
        // Creation holds one reference and the two retains add two more. Cases 26, 27 and 29 are
        // each expected to drop one, so a fourth release throws.
        connection.retain();
        connection.retain();
        run(26, connection);
        run(27, connection);
        run(29, connection);
        assertThrows(IllegalStateException.class, connection::release);
    }

    @Test
    public void rendererRendersItsPendingFrame() throws Exception {
        EglRenderer renderer = new EglRenderer("r");
        // pendingFrame is private in EglRenderer, so it is set by reflection. If that field is
        // renamed, getDeclaredField throws NoSuchFieldException.
        Field pending = EglRenderer.class.getDeclaredField("pendingFrame");
        pending.setAccessible(true);
        // A 1x1 NV21 buffer over two bytes whose release callback logs "released", with rotation
        // and timestamp 0.
        pending.set(renderer, new VideoFrame(new NV21Buffer(new byte[2], 1, 1, () -> log.add("released")), 0, 0));
        run(28, renderer);
        // Without a surface the renderer drops the frame, giving its buffer back.
        assertEquals(List.of("released"), log);
    }

    enum State { IDLE, STARTED, RELEASED }

    @Test
    public void onlyAStartedAudioSourceIsStopped() {
        AudioSource audio = new AudioSource() {
            public void setState(int state) {
                log.add("state " + state);
            }

            public void stopInternal() {
                log.add("stop");
            }
        };
        // Only one of the three states may trigger anything: the expected log holds a single
        // setState(1) followed by one stopInternal.
        for (State state : State.values()) {
            audio.state = state;
            run(6, audio);
        }
        assertEquals(List.of("state 1", "stop"), log);
    }

    @Test
    public void fiveIdleMinutesTimeTheSessionOut() {
        IdleMonitor monitor = new IdleMonitor() {};
        monitor.host = new IdleMonitor.MonitorHost() {};
        monitor.host.controller = new SessionController() {};
        // 300000 ms is five minutes. One millisecond short leaves the controller untouched and the
        // idle time as it was. Reaching it sets timedOut and resets the idle time to 0.
        for (long idle : new long[] {299999, 300000}) {
            monitor.idleTimeMs = idle;
            run(19, monitor);
            log.add(monitor.host.controller.timedOut + " " + monitor.idleTimeMs);
        }
        assertEquals(List.of("false 299999", "true 0"), log);
    }

    @Test
    public void everyObserverIsDisposed() {
        ObserverHost host = new ObserverHost() {};
        // The first run has no observer map and must not throw. The second run must dispose each
        // of the two observers exactly once.
        run(25, host);
        host.observers = new ObserverMap();
        host.observers.put("a", () -> log.add("a"));
        host.observers.put("b", () -> log.add("b"));
        run(25, host);
        assertEquals(2, log.size());
    }
}
