/*
 * Keeps one process-wide snapshot of beauty settings, rebuilt from a plain map by applySettings,
 * and registers a single shared processor on local video tracks through attachToTrack. On every
 * frame onFrame reads that snapshot once and returns the frame untouched when no effect reaches
 * 0.01. Otherwise it hands OES texture frames to the lazily created BeautyFilter, running a
 * FrameDrawTask on that filter's handler thread and waiting for the result. The PRESETS table is
 * built once during class initialisation from buildPreset rows, and readIndex keeps the stored
 * filter, effect, lipColor and sticker indices inside their tables.
 */
package unnamed;

import com.cloudwebrtc.webrtc.FlutterWebRTCPlugin;
import com.cloudwebrtc.webrtc.LocalTrack;
import com.cloudwebrtc.webrtc.video.LocalVideoTrack;

import java.util.Map;
import java.util.WeakHashMap;

import org.webrtc.ThreadUtils;
import org.webrtc.VideoFrame;

/**
 * Beauty effects for local video tracks, attached as an external frame processor. Settings are
 * replaced as a whole by {@link #applySettings}; OES texture frames are redrawn through the shared
 * {@link BeautyFilter}, every other frame is passed on unchanged.
 */
public final class BeautyFilter2 implements LocalVideoTrack.ExternalVideoFrameProcessing {
    /**
     * Declared ahead of PRESETS so it is already assigned when each preset row passes it to
     * buildPreset; attachToTrack adds this same object to every track.
     */
    public static final BeautyFilter2 INSTANCE = new BeautyFilter2();

    /**
     * RGB triples in the 0 to 1 range; the six rows match readIndex(6, "lipColor"), so any stored
     * lipColor is a valid row index.
     */
    public static final float[][] LIP_COLORS = {
            {0.93f, 0.36f, 0.55f},
            {0.80f, 0.08f, 0.15f},
            {0.98f, 0.45f, 0.38f},
            {0.55f, 0.10f, 0.30f},
            {0.80f, 0.50f, 0.45f},
            {1.00f, 0.58f, 0.50f},
    };

    // Colour-grading presets selected by "filter"; index 0 leaves every slot at its default and
    // out-of-range indices fall back to it. Each set bit of the mask replaces the matching argument
    // by its default (1 for the first five slots, 0 or zero vectors for the rest).
    public static float[] buildPreset(
            BeautyFilter2 owner,
            float brighten,
            float exposure,
            float contrast,
            float saturation,
            float warmth,
            float smooth,
            float sharpen,
            float clarity,
            float vignette,
            float[] lutHp,
            float[] lutLp,
            float log,
            int mask) {
        // A null LUT argument works only when its bit (0x200 for lutHp, 0x400 for lutLp) is set,
        // since otherwise hp[0] or lp[0] is read from null; every PRESETS row that passes null
        // sets the matching bit.
        float[] hp = (mask & 0x200) != 0 ? new float[]{0f, 0f, 0f} : lutHp;
        float[] lp = (mask & 0x400) != 0 ? new float[]{0f, 0f, 0f} : lutLp;
        // Returns 16 floats in slot order. Example: the row (1.35f, 1.08f, ..., 0xFFC) keeps
        // brighten and exposure because bits 0x1 and 0x2 are clear, and every other bit is set,
        // giving {1.35, 1.08, 1, 1, 1} followed by eleven zeros.
        return new float[]{
                (mask & 0x1) != 0 ? 1f : brighten,
                (mask & 0x2) != 0 ? 1f : exposure,
                (mask & 0x4) != 0 ? 1f : contrast,
                (mask & 0x8) != 0 ? 1f : saturation,
                (mask & 0x10) != 0 ? 1f : warmth,
                (mask & 0x20) != 0 ? 0f : smooth,
                (mask & 0x40) != 0 ? 0f : sharpen,
                (mask & 0x80) != 0 ? 0f : clarity,
                (mask & 0x100) != 0 ? 0f : vignette,
                hp[0], hp[1], hp[2],
                lp[0], lp[1], lp[2],
                (mask & 0x800) != 0 ? 0f : log,
        };
    }

    // Slot order, matching buildPreset above: brighten -> exposure -> contrast -> saturation ->
    // warmth -> smooth -> sharpen -> clarity -> vignette -> lutHp R/G/B -> lutLp R/G/B -> log.
    public static final float[][] PRESETS = {
            buildPreset(INSTANCE, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, 0f, 0xFFF),
            buildPreset(INSTANCE, 1.08f, 1.02f, 1.08f, 1.00f, 0.86f, 0.03f, 0.01f, 0f, 0f, null, null, 0f, 0xF00),
            buildPreset(INSTANCE, 1.00f, 1.02f, 0.90f, 0.99f, 1.10f, 0f, 0.01f, 0.04f, 0f, null, null, 0f, 0xF00),
            buildPreset(INSTANCE, 1.08f, 1.04f, 1.00f, 1.00f, 1.00f, 0.08f, 0.08f, 0.08f, 0f, null, null, 0f, 0xF00),
            buildPreset(INSTANCE, 1.04f, 0.92f, 1.06f, 0.95f, 1.02f, 0.05f, 0.03f, 0.05f, 0f, null, null, 0f, 0xF00),
            buildPreset(INSTANCE, 1.35f, 1.08f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, 0f, 0xFFC),
            buildPreset(INSTANCE, 0.75f, 0.95f, 1.05f, 1.00f, 0.84f, 0.06f, 0.04f, 0.01f, 0.05f, null, null, 0.3f, 0x600),
            buildPreset(INSTANCE, 0f, 1.10f, 1.00f, 1.00f, 1.00f, 0.01f, 0.01f, 0.01f, 0f, null, null, 0f, 0xF00),
            buildPreset(INSTANCE, 0f, 1.00f, 1.07f, 0.95f, 0.78f, 0.04f, 0.02f, 0f, 0f, null, null, 0f, 0xF00),
            buildPreset(INSTANCE, 1.15f, 1.05f, 1.10f, 0.95f, 0.85f, 0.04f, 0f, 0f, 0f,
                    new float[]{0f, 0f, 0.04f}, new float[]{0.06f, 0.02f, -0.04f}, 0f, 0x900),
            buildPreset(INSTANCE, 1.10f, 1.03f, 0.88f, 1.00f, 1.12f, 0f, 0.02f, 0.05f, 0f, null, null, 0f, 0xF00),
            buildPreset(INSTANCE, 1.05f, 1.05f, 0.92f, 1.08f, 0.90f, 0f, 0f, 0f, 0f, null, null, 0f, 0xFE0),
            buildPreset(INSTANCE, 1.05f, 0.95f, 1.08f, 0.92f, 1.00f, 0.06f, 0.02f, 0.04f, 0f, null, null, 0f, 0xF00),
            buildPreset(INSTANCE, 1.05f, 0.96f, 1.08f, 0.98f, 0.90f, 0.06f, 0.04f, 0.02f, 0f, null, null, 0f, 0xF00),
            buildPreset(INSTANCE, 1.10f, 1.05f, 1.10f, 1.02f, 0.80f, 0.03f, 0.02f, 0f, 0f, null, null, 0.15f, 0x700),
            buildPreset(INSTANCE, 0.80f, 1.15f, 0.95f, 0.97f, 1.02f, 0f, 0f, 0f, 0f,
                    new float[]{0f, 0.02f, 0.04f}, null, 0.4f, 0x5E0),
            buildPreset(INSTANCE, 0.85f, 0.85f, 1.00f, 1.00f, 1.00f, 0.02f, 0.02f, 0.02f, 0.1f, null, null, 0f, 0xE00),
            buildPreset(INSTANCE, 1.10f, 1.10f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    new float[]{-0.02f, 0.03f, 0.06f}, new float[]{0.07f, 0.02f, -0.05f}, 0.25f, 0x1FC),
            buildPreset(INSTANCE, 1.00f, 0.95f, 1.02f, 0.94f, 1.10f, 0.04f, 0.02f, 0.06f, 0f, null, null, 0f, 0xF00),
            buildPreset(INSTANCE, 0f, 1.45f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, 0.5f, 0x7FC),
            buildPreset(INSTANCE, 1.30f, 1.10f, 1.05f, 0.85f, 1.20f, 0f, 0f, 0f, 0f,
                    new float[]{0f, 0.04f, 0.08f}, new float[]{0.08f, 0f, 0.06f}, 0f, 0x9E0),
            buildPreset(INSTANCE, 0.90f, 1.05f, 1.06f, 1.00f, 0.86f, 0f, 0f, 0f, 0.06f, null, null, 0.2f, 0x6E0),
    };

    /**
     * Replaced as a whole rather than mutated, and volatile so the frame thread sees each new
     * snapshot; the starting value has every amount and index at 0 with strength 1.
     */
    public static volatile BeautyParams settings =
            new BeautyParams(0f, 0f, 0f, 0f, 0, 1f, 0, 0f, 0, 0f, 0f, 0f, 0);

    // Tracks that already carry the processor, so a track is never given a second one. Weak keys so
    // a track that is never removed can still be collected.
    public static final WeakHashMap<LocalVideoTrack, Boolean> processedTracks = new WeakHashMap<>();

    /**
     * Every key is read afresh, so a key missing from the map resets that setting to 0 instead of
     * keeping its old value. Example: {"smooth": 1.5, "filter": 30} gives smooth 1 and filter 0,
     * since 30 is outside the 22 preset rows.
     */
    public static void applySettings(Map map) {
        Object strength = map.get("strength");
        // Unlike readUnit, a missing or non-numeric strength defaults to 1 before being clamped to
        // [0, 1].
        Number strengthNumber = strength instanceof Number ? (Number) strength : null;
        settings =
                new BeautyParams(
                        readUnit("smooth", map),
                        readUnit("whiten", map),
                        readUnit("rosy", map),
                        readUnit("sharpen", map),
                        readIndex(PRESETS.length, "filter", map),
                        ValueRanges.coerceIn(
                                strengthNumber != null ? strengthNumber.floatValue() : 1f, 0f, 1f),
                        readIndex(11, "effect", map),
                        readUnit("lips", map),
                        readIndex(6, "lipColor", map),
                        readUnit("blush", map),
                        readUnit("eyes", map),
                        readUnit("fair", map),
                        readIndex(10, "sticker", map));
    }

    // Numeric value of the key clamped to [0, 1]; missing or non-numeric values read as 0.
    public static float readUnit(String key, Map map) {
        Object value = map.get(key);
        Number number = value instanceof Number ? (Number) value : null;
        return ValueRanges.coerceIn(number != null ? number.floatValue() : 0f, 0f, 1f);
    }

    // Index in [0, limit); anything else, including a missing value, reads as 0.
    public static final int readIndex(int limit, String key, Map map) {
        Object value = map.get(key);
        Number number = value instanceof Number ? (Number) value : null;
        // intValue truncates toward zero, so 2.9 becomes 2 and -0.5 becomes 0; with limit 6, a
        // value of 7 falls back to 0.
        int index = number != null ? number.intValue() : 0;
        return index >= 0 && index < limit ? index : 0;
    }

    /**
     * Returns false when the plugin singleton is absent or the id does not name a local video
     * track, and true otherwise, including when the track was already attached.
     */
    public final boolean attachToTrack(String trackId) {
        FlutterWebRTCPlugin plugin = FlutterWebRTCPlugin.sharedSingleton;
        LocalTrack local = plugin != null ? plugin.getLocalTrack(trackId) : null;
        if (!(local instanceof LocalVideoTrack)) {
            return false;
        }
        LocalVideoTrack videoTrack = (LocalVideoTrack) local;
        boolean isNew;
        // WeakHashMap is not thread-safe, so the check-and-insert runs under its lock; put returns
        // null only on a track's first insertion, which keeps a repeat call from adding the
        // processor twice.
        synchronized (processedTracks) {
            isNew = processedTracks.put(videoTrack, Boolean.TRUE) == null;
        }
        if (isNew) {
            videoTrack.addProcessor(this);
        }
        return true;
    }

    // Must never throw; on any failure the input frame is passed on unchanged.
    @Override
    public final VideoFrame onFrame(VideoFrame input) {
        // Read the volatile field once so a concurrent applySettings cannot mix old and new values
        // within one frame.
        BeautyParams current = settings;
        // A preset only counts when its index is nonzero and strength reaches 0.01; with nothing
        // active the frame never reaches the filter.
        if (current.smoothAmt < 0.01f && current.whiten < 0.01f && current.rosy < 0.01f && current.sharpen < 0.01f
                && (current.preset == 0 || current.strength < 0.01f) && current.effect == 0
                && !current.hasExtraEffects()) {
            return input;
        }
        VideoFrame.Buffer frameBuffer = input.getBuffer();
        // Only texture frames can be drawn by the filter; other buffer kinds pass through
        // unchanged.
        if (!(frameBuffer instanceof VideoFrame.TextureBuffer)) {
            return input;
        }
        VideoFrame.TextureBuffer buffer = (VideoFrame.TextureBuffer) frameBuffer;
        VideoFrame.TextureBuffer.Type type = buffer.getType();
        try {
            if (type != VideoFrame.TextureBuffer.Type.OES) return input;
            // One filter shared by all tracks, created lazily; a failed creation disables it for good.
            BeautyFilter filter = null;
            if (!BeautyFilter.initFailed) {
                BeautyFilter existing = BeautyFilter.instance;
                if (existing == null) {
                    synchronized (BeautyFilter.LOCK) {
                        // Re-read under the lock so two frame threads that both saw null do not
                        // each construct a filter.
                        existing = BeautyFilter.instance;
                        if (existing == null) {
                            try {
                                filter = BeautyFilter.instance = new BeautyFilter();
                            } catch (Throwable e) {
                                // Never cleared, so later frames that see it skip creation and
                                // pass their input through.
                                BeautyFilter.initFailed = true;
                            }
                        } else {
                            filter = existing;
                        }
                    }
                } else {
                    filter = existing;
                }
            }
            if (filter == null) return input;
            // invokeAtFrontUninterruptibly posts the task to the front of the filter's handler
            // queue and blocks this thread until it returns, so all drawing happens on the
            // filter's own thread.
            VideoFrame out =
                    (VideoFrame) ThreadUtils.invokeAtFrontUninterruptibly(
                            filter.handler, new FrameDrawTask(filter, input, buffer, current));
            return out != null ? out : input;
        } catch (Throwable e) {
            return input;
        }
    }
}
