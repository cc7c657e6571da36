package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Parcel;
import android.text.*;
import android.view.Surface;
import java.lang.reflect.Field;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AndroidGlueTest {
    private static boolean registered(ActivityLifecycleObserver o) throws Exception {
        Field f = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
        f.setAccessible(true);
        return ((List<?>) f.get(o.activity.getApplication())).contains(o);
    }

    private static ActivityLifecycleObserver observe(ActivityController<Activity> c) {
        ActivityLifecycleObserver o = new ActivityLifecycleObserver(c.get());
        c.get().getApplication().registerActivityLifecycleCallbacks(o);
        return o;
    }

    @Test
    public void observerUnregistersWhenItsActivityIsDestroyed() throws Exception {
        ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).create();
        ActivityLifecycleObserver o = observe(c);
        Robolectric.buildActivity(Activity.class).create().destroy();
        assertTrue(registered(o));
        c.destroy();
        assertFalse(registered(o));
    }

    @Test
    public void observerUnregistersOnLifecycleDestroy() throws Exception {
        ActivityLifecycleObserver o = observe(Robolectric.buildActivity(Activity.class).create());
        o.onDestroy(null);
        assertFalse(registered(o));
    }

    @Test
    public void bufferLostGoesToListenerCurrentAtRunTime() {
        Surface surface = new Surface(new SurfaceTexture(false));
        CaptureCallbacks callbacks = new CaptureCallbacks();
        List<Object> got = new ArrayList<>();
        callbacks.listener = new CameraCaptureSession.CaptureCallback() {};
        CaptureBufferLostTask task = new CaptureBufferLostTask(callbacks, null, null, surface, 42L);
        callbacks.listener = new CameraCaptureSession.CaptureCallback() {
            @Override
            public void onCaptureBufferLost(CameraCaptureSession s, CaptureRequest r, Surface t, long ns) {
                got.addAll(Arrays.asList(s, r, t, ns));
            }
        };
        task.run();
        assertEquals(Arrays.asList(null, null, surface, 42L), got);
    }

    /** Attaches a watcher over a recorder to an editable; the recorder notes each event and span type. */
    private static List<String> watch(SpannableStringBuilder text, int suppress) {
        List<String> log = new ArrayList<>();
        class Recorder implements TextWatcher, SpanWatcher {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) { log.add("before"); }
            public void onTextChanged(CharSequence s, int a, int b, int c) { log.add("text"); }
            public void afterTextChanged(Editable s) { log.add("after"); }
            void span(String event, Object w) { log.add(event + " " + w.getClass().getSimpleName()); }
            public void onSpanAdded(Spannable t, Object w, int a, int b) { span("add", w); }
            public void onSpanRemoved(Spannable t, Object w, int a, int b) { span("remove", w); }
            public void onSpanChanged(Spannable t, Object w, int a, int b, int c, int d) { span("change", w); }
        }
        ForwardingWatcher watcher = new ForwardingWatcher(new Recorder());
        watcher.suppressCount.set(suppress);
        text.setSpan(watcher, 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        log.clear();
        return log;
    }

    @Test
    public void watcherForwardsTextAndSpanEvents() {
        SpannableStringBuilder text = new SpannableStringBuilder("ab");
        List<String> log = watch(text, 0);
        text.append("c");
        Object emoji = new EmojiSpan();
        text.setSpan(emoji, 0, 1, 0);
        text.setSpan(emoji, 1, 2, 0);
        text.removeSpan(emoji);
        assertEquals(Arrays.asList("before", "text", "after", "change ForwardingWatcher",
                "add EmojiSpan", "change EmojiSpan", "remove EmojiSpan"), log);
    }

    @Test
    public void suppressedWatcherHoldsBackOnlyEmojiSpans() {
        SpannableStringBuilder text = new SpannableStringBuilder("ab");
        List<String> log = watch(text, 1);
        Object emoji = new EmojiSpan();
        text.setSpan(emoji, 0, 1, 0);
        text.setSpan(emoji, 1, 2, 0);
        text.removeSpan(emoji);
        text.setSpan(new Object(), 0, 1, 0);
        assertEquals(Arrays.asList("add Object"), log);
    }

    @Test
    public void layoutStateRoundTripsThroughParcel() {
        ParcelableLayoutState s = new ParcelableLayoutState(3, new Rect(1, 2, 3, 4), 1f, 2f, 3f, 4f, 5f, 6f, 7f,
                new ArrayList<>(List.of(new PointF(1f, 2f))), new ArrayList<>(List.of(8f, 9f)));
        Parcel p = Parcel.obtain();
        s.writeToParcel(p, 0);
        p.writeInt(77);
        p.setDataPosition(0);
        ParcelableLayoutState r = ParcelableLayoutState.CREATOR.createFromParcel(p);
        assertEquals(77, p.readInt());
        assertEquals(List.of(3, s.bounds, 1f, 2f, 3f, 4f, 5f, 6f, 7f, s.faces, s.landmarks), List.of(r.index,
                r.bounds, r.minX, r.minY, r.maxX, r.maxY, r.scale, r.rotation, r.alpha, r.faces, r.landmarks));
    }
}
