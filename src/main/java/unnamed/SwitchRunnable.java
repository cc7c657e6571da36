/*
 * Packs many small deferred tasks into one Runnable. The type code set at construction picks the
 * action run() performs, and the stored target is cast to the type that action expects. A
 * mismatched code and target therefore fails with a ClassCastException only when run() is called.
 * Most branches forward to one method of the target. A few carry real logic: a guarded countdown,
 * a one-at-a-time serial executor that reschedules itself, an operation queue drained until a
 * failure is recorded, and a one-time setup of GL shaders and textures for a camera filter. Any
 * code not listed falls through to releasing an EGL connection.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.opengl.GLES20;

import com.cloudwebrtc.webrtc.utils.EglUtils;

import java.nio.ByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.webrtc.EglBase;
import org.webrtc.EglRenderer;
import org.webrtc.GlShader;
import org.webrtc.GlUtil;
import org.webrtc.YuvConverter;

public final class SwitchRunnable implements Runnable {
    /**
     * Selects the branch in run(); it is fixed at construction, so one instance always performs
     * the same action.
     */
    public final int type;
    public final Object target;

    public SwitchRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * The boolean has no effect; this form always builds the type-7 task.
     */
    public SwitchRunnable(SingleFlightMetricsTracker target, boolean ignored) {
        this.type = 7;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0: {
                ((InputOnErrorStopper) target).endOfStream();
                return;
            }
            case 1: {
                ((BurstFileWriter) target).write();
                return;
            }
            case 2: {
                CountDown countDown = (CountDown) target;
                Object lock = countDown.lock;
                // The decrement and the checks run under the countdown's own lock, and a canceled
                // countdown is left untouched.
                synchronized (lock) {
                    if (!countDown.canceled) {
                        long remaining = countDown.remaining -= 1L;
                        // For example, going from 1 to 0 finishes the countdown. An extra call
                        // that takes it from 0 to -1 records an IllegalStateException as its
                        // failure instead of throwing on this thread.
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                IllegalStateException e = new IllegalStateException();
                                // The lock is already held, and Java monitors are reentrant, so
                                // this nested block does not block.
                                synchronized (countDown.lock) {
                                    countDown.failure = e;
                                }
                            } else {
                                countDown.finish();
                            }
                        }
                    }
                }
                return;
            }
            case 3: {
                DecoderVideoRenderer renderer = (DecoderVideoRenderer) target;
                renderer.context.unregisterReceiver(renderer.receiver);
                return;
            }
            case 4: {
                StateReceiver receiver = (StateReceiver) target;
                // The state is forwarded only while the status is enabled; otherwise this does
                // nothing.
                if (receiver.status.enabled) {
                    receiver.owner.handler.handleState(3, false);
                }
                return;
            }
            case 5: {
                ResourceUtils.release(((BytesDataSource) target).resource);
                return;
            }
            case 6: {
                AudioSource audioSource = (AudioSource) target;
                int state = StateUtils.ordinal(audioSource.state);
                // Only ordinal 1 leads to a stop. Ordinal 2 just logs that stop is a no-op, and
                // any other ordinal is silently ignored.
                if (state != 1) {
                    if (state == 2) {
                        Logger.w("AudioSource", "AudioSource is released. Calling stop() is a no-op.");
                    }
                } else {
                    audioSource.setState(1);
                    audioSource.stopInternal();
                }
                return;
            }
            case 7: {
                ((SingleFlightMetricsTracker) target).getClass();
                return;
            }
            case 8: {
                ((ELevator) target).onShutter(-1, new ShutterEvent(11));
                return;
            }
            case 9: {
                BeautyFilter renderer = (BeautyFilter) target;
                // Shaders can only be compiled with a current EGL context. This one shares the
                // root context, so textures and programs made here are usable there. A dummy
                // pbuffer stands in because no window surface exists. It stays current on this
                // thread for every later pass; the filter is made once and lives with the process.
                EglBase base = EglBase.create(EglUtils.getRootEglBaseContext(), EglBase.CONFIG_PIXEL_BUFFER);
                base.createDummyPbufferSurface();
                base.makeCurrent();
                // The fragment stage samples the external texture through texMatrix after warp()
                // has moved the coordinate. It then applies, in order, skin smoothing, sharpening,
                // whitening and rosiness, mask-driven makeup, the colour filter and the selected
                // effect, and clamps the result; fx() treats effect as a whole number within 0.5.
                renderer.mainShader = new GlShader("\nattribute vec4 inPos;\nattribute vec2 inTc;\nvarying vec2 vTc;\nvoid main() { gl_Position = inPos; vTc = inTc; }\n",
                        "\n#extension GL_OES_EGL_image_external : require\n#ifdef GL_FRAGMENT_PRECISION_HIGH\nprecision highp float;\n#else\nprecision mediump float;\n#endif\nvarying vec2 vTc;\nuniform samplerExternalOES tex;\nuniform mat4 texMatrix;\nuniform vec2 px;\nuniform float landscape;\nuniform float time;\nuniform float smoothAmt;\nuniform float whiten;\nuniform float rosy;\nuniform float sharpen;\nuniform float sat;\nuniform float contrast;\nuniform vec3 mulc;\nuniform vec3 addc;\nuniform float fade;\nuniform vec3 shTint;\nuniform vec3 hiTint;\nuniform float vig;\nuniform float strength;\nuniform float effect;\nuniform sampler2D mask;      // R lips, G face, B blush, A eye shadow (from the face tracker)\nuniform float hasMask;\nuniform vec2 maskPx;\nuniform float lipAmt;\nuniform vec3 lipColor;\nuniform float blushAmt;\nuniform float eyeAmt;\nuniform float fairAmt;\n\nconst vec3 LUMA = vec3(0.299, 0.587, 0.114);\n\nvec3 S(vec2 uv) { return texture2D(tex, (texMatrix * vec4(uv, 0.0, 1.0)).xy).rgb; }\nfloat L(vec2 uv) { return dot(S(uv), LUMA); }\nbool fx(float n) { return abs(effect - n) < 0.5; }\n\nvec2 warp(vec2 uv) {\n  if (fx(5.0)) {                       // mirror: left half reflected onto the right (screen axis)\n    if (landscape > 0.5) uv.y = min(uv.y, 1.0 - uv.y); else uv.x = min(uv.x, 1.0 - uv.x);\n  } else if (fx(6.0)) {                // pixel / mosaic\n    vec2 cell = px * 16.0;\n    uv = (floor(uv / cell) + 0.5) * cell;\n  } else if (fx(7.0) || fx(10.0)) {    // bulge / pinch round the centre\n    vec2 d = (uv - 0.5) / px;\n    float R = 0.42 / max(px.x, px.y);\n    float t = length(d) / R;\n    if (t < 1.0) {\n      float k = (1.0 - t) * (1.0 - t);\n      float f = fx(7.0) ? 1.0 - 0.45 * k : 1.0 + 0.45 * k;\n      uv = 0.5 + d * f * px;\n    }\n  }\n  return uv;\n}\n\nfloat edges(vec2 uv) {\n  vec2 o = px * 1.5;\n  float tl = L(uv + vec2(-o.x, o.y)), t = L(uv + vec2(0.0, o.y)), tr = L(uv + o);\n  float l = L(uv - vec2(o.x, 0.0)), r = L(uv + vec2(o.x, 0.0));\n  float bl = L(uv - o), b = L(uv - vec2(0.0, o.y)), br = L(uv + vec2(o.x, -o.y));\n  float gx = (tr + 2.0 * r + br) - (tl + 2.0 * l + bl);\n  float gy = (tl + 2.0 * t + tr) - (bl + 2.0 * b + br);\n  return length(vec2(gx, gy));\n}\n\nfloat hash(vec2 p) { return fract(sin(dot(p, vec2(12.9898, 78.233))) * 43758.5453); }\n\nvoid main() {\n  vec2 uv = warp(vTc);\n  vec3 c = S(uv);\n  vec3 col = c;\n\n  // skin mask from chroma (YCbCr)\n  float cb = -0.169 * c.r - 0.331 * c.g + 0.5 * c.b;\n  float cr = 0.5 * c.r - 0.419 * c.g - 0.081 * c.b;\n  float skin = 1.0 - smoothstep(0.0, 0.12, length(vec2(cb + 0.07, cr - 0.09)) - 0.04);\n\n  if (smoothAmt > 0.0) {               // edge-preserving smoothing (cheap bilateral, 12 taps)\n    float r = 1.5 + 3.5 * smoothAmt;\n    vec2 dx = vec2(px.x * r, 0.0), dy = vec2(0.0, px.y * r);\n    vec3 acc = c; float ws = 1.0;\n    vec3 s; vec3 d; float w;\n    s = S(uv + dx); d = s - c; w = exp(-dot(d, d) * 40.0); acc += s * w; ws += w;\n    s = S(uv - dx); d = s - c; w = exp(-dot(d, d) * 40.0); acc += s * w; ws += w;\n    s = S(uv + dy); d = s - c; w = exp(-dot(d, d) * 40.0); acc += s * w; ws += w;\n    s = S(uv - dy); d = s - c; w = exp(-dot(d, d) * 40.0); acc += s * w; ws += w;\n    s = S(uv + 0.7 * (dx + dy)); d = s - c; w = exp(-dot(d, d) * 40.0); acc += s * w; ws += w;\n    s = S(uv + 0.7 * (dy - dx)); d = s - c; w = exp(-dot(d, d) * 40.0); acc += s * w; ws += w;\n    s = S(uv + 0.7 * (dx - dy)); d = s - c; w = exp(-dot(d, d) * 40.0); acc += s * w; ws += w;\n    s = S(uv - 0.7 * (dx + dy)); d = s - c; w = exp(-dot(d, d) * 40.0); acc += s * w; ws += w;\n    s = S(uv + 2.0 * dx); d = s - c; w = exp(-dot(d, d) * 40.0); acc += s * w; ws += w;\n    s = S(uv - 2.0 * dx); d = s - c; w = exp(-dot(d, d) * 40.0); acc += s * w; ws += w;\n    s = S(uv + 2.0 * dy); d = s - c; w = exp(-dot(d, d) * 40.0); acc += s * w; ws += w;\n    s = S(uv - 2.0 * dy); d = s - c; w = exp(-dot(d, d) * 40.0); acc += s * w; ws += w;\n    col = mix(c, acc / ws, smoothAmt * (0.35 + 0.65 * skin));\n  }\n  if (sharpen > 0.0) {                 // unsharp mask\n    vec3 b = (S(uv + vec2(px.x, 0.0)) + S(uv - vec2(px.x, 0.0)) + S(uv + vec2(0.0, px.y)) + S(uv - vec2(0.0, px.y))) * 0.25;\n    col += (c - b) * sharpen * 1.6;\n  }\n  col += (1.0 - col) * (whiten * 0.20 * (0.4 + 0.6 * skin));       // brighten / whiten skin\n  col.r += 0.06 * rosy * skin;                                      // rosy cheeks\n  col.g -= 0.015 * rosy * skin;\n\n  if (hasMask > 0.5) {                 // face makeup (soft edges: a few taps of the small mask)\n    vec4 m = (texture2D(mask, vTc) * 2.0\n      + texture2D(mask, vTc + vec2(maskPx.x, 0.0)) + texture2D(mask, vTc - vec2(maskPx.x, 0.0))\n      + texture2D(mask, vTc + vec2(0.0, maskPx.y)) + texture2D(mask, vTc - vec2(0.0, maskPx.y))) / 6.0;\n    float lum = dot(col, LUMA);\n    // fair, clean face: lift and even out the skin inside the face outline\n    col = mix(col, col + (1.0 - col) * 0.5, fairAmt * m.g * 0.85);\n    col = mix(col, vec3(dot(col, LUMA)) * vec3(1.02, 0.99, 1.0), fairAmt * m.g * 0.15);\n    // blush\n    col = mix(col, col * vec3(1.0, 0.76, 0.80) + vec3(0.13, 0.02, 0.06), blushAmt * m.b * 0.85);\n    // eye shadow\n    col = mix(col, col * vec3(0.86, 0.60, 0.66), eyeAmt * m.a * 0.75);\n    // lipstick keeps the lips' light and shade\n    vec3 lip = lipColor * (0.30 + 0.95 * lum);\n    col = mix(col, lip, lipAmt * m.r * 0.85);\n  }\n\n  if (strength > 0.0) {                // colour filter\n    vec3 f = col;\n    float l = dot(f, LUMA);\n    f = mix(vec3(l), f, sat);\n    f = (f - 0.5) * contrast + 0.5;\n    f = f * mulc + addc;\n    l = clamp(dot(f, LUMA), 0.0, 1.0);\n    f += shTint * (1.0 - l) * (1.0 - l) + hiTint * l * l;\n    f = f * (1.0 - fade) + fade;\n    float v = smoothstep(0.35, 0.95, length(vTc - 0.5) * 1.414);\n    f *= 1.0 - vig * v;\n    col = mix(col, f, strength);\n  }\n\n  if (effect > 0.5) {\n    if (fx(1.0)) {                     // soft glow\n      vec2 o = px * 7.0;\n      vec3 b = (S(uv + vec2(o.x, 0.0)) + S(uv - vec2(o.x, 0.0)) + S(uv + vec2(0.0, o.y)) + S(uv - vec2(0.0, o.y))\n              + S(uv + o) + S(uv - o) + S(uv + vec2(o.x, -o.y)) + S(uv + vec2(-o.x, o.y))) * 0.125;\n      col = 1.0 - (1.0 - col) * (1.0 - b * 0.55);\n      col = mix(col, vec3(dot(col, LUMA)), -0.1);\n    } else if (fx(2.0)) {              // cartoon\n      float e = edges(uv);\n      col = floor(col * 5.0 + 0.5) / 5.0;\n      col = mix(vec3(dot(col, LUMA)), col, 1.3);\n      col *= 1.0 - smoothstep(0.25, 0.55, e);\n    } else if (fx(3.0)) {              // pencil sketch\n      float e = edges(uv);\n      col = vec3(1.0 - smoothstep(0.08, 0.45, e)) * vec3(0.98, 0.96, 0.92);\n    } else if (fx(4.0)) {              // neon edges\n      float e = smoothstep(0.1, 0.5, edges(uv));\n      col = col * 0.08 + e * normalize(col + 0.05) * 1.6;\n    } else if (fx(8.0)) {              // old film\n      float l = dot(col, LUMA);\n      col = vec3(l) * vec3(1.07, 0.95, 0.78) + vec3(0.04, 0.02, 0.0);\n      col += (hash(floor(vTc / px) + floor(time * 24.0)) - 0.5) * 0.14;\n      col *= 1.0 - 0.6 * smoothstep(0.3, 0.95, length(vTc - 0.5) * 1.414);\n      col *= 0.97 + 0.03 * sin(time * 40.0);\n    } else if (fx(9.0)) {              // thermal\n      float l = dot(col, LUMA);\n      vec3 a = mix(vec3(0.05, 0.0, 0.35), vec3(0.6, 0.0, 0.6), smoothstep(0.0, 0.33, l));\n      a = mix(a, vec3(1.0, 0.2, 0.0), smoothstep(0.33, 0.66, l));\n      col = mix(a, vec3(1.0, 1.0, 0.3), smoothstep(0.66, 1.0, l));\n    }\n  }\n  gl_FragColor = vec4(clamp(col, 0.0, 1.0), 1.0);\n}\n");
                HashMap uniforms = renderer.uniformLocations;
                // Look up every uniform of the filter shader; -1 marks one that could not be found.
                for (String name : (List<String>) CollectionUtils.listOf(new String[]{"tex", "texMatrix", "px", "landscape", "time",
                        "smoothAmt", "whiten", "rosy", "sharpen", "sat", "contrast", "mulc", "addc", "fade",
                        "shTint", "hiTint", "vig", "strength", "effect", "mask", "hasMask", "maskPx", "lipAmt",
                        "lipColor", "blushAmt", "eyeAmt", "fairAmt"})) {
                    int location = -1;
                    // Any failure in the lookup, including a missing shader, is caught, so that
                    // name keeps -1 rather than stopping the setup.
                    try {
                        GlShader shader = renderer.mainShader;
                        if (shader == null) {
                            Preconditions.fail("shader");
                            throw null;
                        }
                        location = shader.getUniformLocation(name);
                    } catch (Throwable e) {}
                    uniforms.put(name, location);
                }
                // Uniforms of the helper shaders are stored under prefixed keys such as p., s. and
                // c. so they cannot clash with the main shader's names in the same map.
                uniforms.put("p.color",
                        (renderer.plainShader = new GlShader("\nattribute vec2 pos;\nvoid main() { gl_Position = vec4(pos * 2.0 - 1.0, 0.0, 1.0); }\n",
                        "\nprecision mediump float;\nuniform vec4 color;\nvoid main() { gl_FragColor = color; }\n"))
                        .getUniformLocation("color"));
                // The radial shader declares no uniforms, so nothing is stored for it.
                renderer.radialShader = new GlShader("\nattribute vec2 pos;\nattribute vec2 local;\nvarying vec2 vL;\nvoid main() { gl_Position = vec4(pos * 2.0 - 1.0, 0.0, 1.0); vL = local; }\n",
                        "\nprecision mediump float;\nvarying vec2 vL;\nvoid main() { gl_FragColor = vec4(1.0 - smoothstep(0.15, 1.0, length(vL))); }\n");
                uniforms.put("s.img",
                        (renderer.spriteShader = new GlShader("\nattribute vec2 pos;\nattribute vec2 st;\nvarying vec2 vS;\nvoid main() { gl_Position = vec4(pos * 2.0 - 1.0, 0.0, 1.0); vS = st; }\n",
                        "\nprecision mediump float;\nuniform sampler2D img;\nvarying vec2 vS;\nvoid main() { gl_FragColor = texture2D(img, vS); }\n"))
                        .getUniformLocation("img"));
                uniforms.put("c.tex",
                        (renderer.copyShader = new GlShader("\nattribute vec4 inPos;\nattribute vec2 inTc;\nvarying vec2 vTc;\nvoid main() { gl_Position = inPos; vTc = inTc; }\n",
                        "\n#extension GL_OES_EGL_image_external : require\nprecision mediump float;\nvarying vec2 vTc;\nuniform samplerExternalOES tex;\nuniform mat4 texMatrix;\nvoid main() { gl_FragColor = vec4(texture2D(tex, (texMatrix * vec4(vTc, 0.0, 1.0)).xy).rgb, 1.0); }\n"))
                        .getUniformLocation("tex"));
                GlShader copyShader = renderer.copyShader;
                // Unlike the lookups in the loop, this check sits outside any try, so a missing
                // copy shader aborts the setup.
                if (copyShader == null) {
                    Preconditions.fail("copy");
                    throw null;
                }
                uniforms.put("c.texMatrix", copyShader.getUniformLocation("texMatrix"));
                // 1x1 RGBA placeholder texture
                renderer.defaultTexture = GlUtil.generateTexture(GLES20.GL_TEXTURE_2D);
                // A direct buffer from allocateDirect starts zeroed, so the single texel is
                // transparent black.
                GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, 1, 1, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, ByteBuffer.allocateDirect(4));
                // Unbinding leaves no 2D texture bound on this context after setup.
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                // The YUV converter is made here, while the shared context is current on this
                // thread.
                renderer.yuvConverter = new YuvConverter();
                return;
            }
            case 10: {
                ResourceUtils.release(((ProcessingInput) target).resource);
                return;
            }
            case 11: {
                ULogHandlerImpl uLogHandlerImpl = (ULogHandlerImpl) target;
                HandlerTask item = new HandlerTask(uLogHandlerImpl, null, 2);
                // runBlocking holds the calling thread until the handler task completes.
                CoroutineRunner.runBlocking(EmptyContext.INSTANCE, item);
                return;
            }
            case 12: {
                ((PendingWork) target).process();
                return;
            }
            case 13: {
                ProcessingRequest request = ((CaptureCallbackAdapter) target).holder.request;
                if (request != null) {
                    Logger.d("ProcessingRequest", "onCaptureStarted: request ID = " + request.requestId);
                    CaptureState captureState = request.captureState;
                    // Capture state may only be touched on the main thread, and this check
                    // enforces it.
                    Threads.checkMainThread();
                    // captureStarted is set at most once, and never after the capture has
                    // completed.
                    if (!captureState.completed && !captureState.captureStarted) {
                        captureState.captureStarted = true;
                    }
                }
                return;
            }
            case 14: {
                DeferredAction deferredAction = (DeferredAction) target;
                Runnable runnable = deferredAction.pendingAction;
                // The action runs at most once. It is cleared only after it returns, so if it
                // throws it stays pending.
                if (runnable != null) {
                    runnable.run();
                    deferredAction.pendingAction = null;
                    return;
                }
                return;
            }
            case 15: {
                NetworkQuery query = (NetworkQuery) target;
                ResultCallback result = query.result;
                ConnectivityManager connectivityManager = (ConnectivityManager) query.owner.service;
                // The result callback receives the description of the capabilities of the
                // currently active network.
                result.success(NetworkUtils.describe(connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())));
                return;
            }
            case 16: {
                SerialExecutor serialExecutor = (SerialExecutor) target;
                Executor executor = serialExecutor.executor;
                ConcurrentLinkedQueue queue = serialExecutor.queue;
                AtomicBoolean running = serialExecutor.running;
                // The flag lets only one drain run at a time; a call that loses the race returns
                // without running anything.
                if (running.compareAndSet(false, true)) {
                    try {
                        // Each pass runs at most one queued task, which keeps tasks in queue
                        // order.
                        Runnable runnable = (Runnable) queue.poll();
                        if (runnable != null) {
                            runnable.run();
                        }
                    } finally {
                        running.set(false);
                        if (!queue.isEmpty()) {
                            executor.execute(new SwitchRunnable(16, serialExecutor));
                        }
                    }
                }
                return;
            }
            case 17: {
                OperationQueue operationQueue = (OperationQueue) target;
                ArrayList pending = operationQueue.pending;
                // Operations run in list order, and draining stops as soon as a failure is
                // recorded, leaving the rest pending.
                while (!pending.isEmpty() && operationQueue.failure == null) {
                    ((PendingOperation) pending.get(0)).action.run();
                    // Removal follows the run, so an operation that throws stays at the head of
                    // the list.
                    pending.remove(0);
                }
                return;
            }
            case 18: {
                AnalyticsCollector collector = (AnalyticsCollector) target;
                // The event is sent before the listeners are released so they still receive it.
                collector.sendEvent(collector.currentEventTime(), 1028, new ListenerAction(25));
                collector.listeners.release();
                return;
            }
            case 19: {
                IdleMonitor monitor = (IdleMonitor) target;
                // 300000 ms is five minutes. The timed-out flag is raised once the idle time
                // reaches it, and the counter restarts from zero.
                if (monitor.idleTimeMs >= 300000L) {
                    monitor.host.controller.timedOut = true;
                    monitor.idleTimeMs = 0L;
                }
                return;
            }
            case 20: {
                ((SnapshotCallback) target).onFailure(new Exception("Failed to snapshot: OpenGLRenderer not ready."));
                return;
            }
            case 21: {
                ((ManagedResource) target).close();
                return;
            }
            case 22: {
                DrawingAnimation drawingAnimation = (DrawingAnimation) target;
                // The stopped flag is set before advance() so the final step sees the animation as
                // stopped.
                drawingAnimation.stopped = true;
                drawingAnimation.advance();
                return;
            }
            case 23: {
                ((DocumentLayerForward) target).controller.refresh();
                return;
            }
            case 24: {
                DrawingArcAnimation drawingArcAnimation = (DrawingArcAnimation) target;
                drawingArcAnimation.stopped = true;
                drawingArcAnimation.advance();
                return;
            }
            case 25: {
                AbstractMap observers = ((ObserverHost) target).observers;
                // A null observer map means there is nothing to dispose.
                if (observers != null) {
                    for (ChangeObserver observer : (Collection<ChangeObserver>) observers.values()) {
                        observer.dispose();
                    }
                }
                return;
            }
            case 26: {
                ((EglBase.EglConnection) target).release();
                return;
            }
            case 27: {
                ((EglBase.EglConnection) target).release();
                return;
            }
            case 28: {
                try {
                    // renderFrameOnRenderThread is a private method of EglRenderer, so it is
                    // looked up and made accessible by reflection before being invoked on the
                    // target.
                    java.lang.reflect.Method render = EglRenderer.class.getDeclaredMethod("renderFrameOnRenderThread");
                    render.setAccessible(true);
                    render.invoke(target);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
                return;
            }
            default: {
                ((EglBase.EglConnection) target).release();
                return;
            }
        }
    }
}
