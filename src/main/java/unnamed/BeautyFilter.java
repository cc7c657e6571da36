/*
 * Applies a GPU beauty filter to camera frames and returns each result as a new RGB texture frame,
 * using OpenGL ES 2.0 and WebRTC's GL helpers. The constructor starts a dedicated handler thread
 * and waits for SwitchRunnable to run there; applyBeauty then relies on the shader fields, the YUV
 * converter and the default texture being set. Each applyBeauty call may read back a copy scaled
 * to 384 pixels on its longer side for ScanDetector's executor, smooths the latest landmarks held
 * in ScanDetector's static fields, and builds a FaceMapper. With a face it paints a quarter-size
 * mask; it then runs the main program with preset uniforms, overlays cached sticker sprites and
 * wraps the output texture.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.webrtc.GlShader;
import org.webrtc.GlTextureFrameBuffer;
import org.webrtc.GlUtil;
import org.webrtc.RendererCommon;
import org.webrtc.TextureBufferImpl;
import org.webrtc.ThreadUtils;
import org.webrtc.VideoFrame;
import org.webrtc.YuvConverter;

public final class BeautyFilter {
    public static final Pool pool = new Pool(6);
    /**
     * Full-screen quad in clip space, in GL_TRIANGLE_STRIP order: bottom-left, bottom-right,
     * top-left, top-right. The copy and main passes both bind it as inPos.
     */
    public static final FloatBuffer positionBuffer = GlUtil.createFloatBuffer(new float[]{-1.0F, -1.0F, 1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F});
    /**
     * Texture coordinates that match positionBuffer vertex for vertex and span 0..1. The texMatrix
     * uniform applies the frame's own transform on top of them.
     */
    public static final FloatBuffer texCoordBuffer = GlUtil.createFloatBuffer(new float[]{0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F});
    /**
     * Gives each corner of a pupil quad its -1..1 position, in the same vertex order as the quad's
     * pos values, for the radial program's local attribute.
     */
    public static final FloatBuffer localCoordBuffer = GlUtil.createFloatBuffer(new float[]{-1.0F, -1.0F, 1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F});
    /**
     * Sprite coordinates with t flipped relative to texCoordBuffer. The first two vertices, which
     * transformPoint builds with v = -1, get t = 1, and the last two get t = 0.
     */
    public static final FloatBuffer stCoordBuffer = GlUtil.createFloatBuffer(new float[]{0.0F, 1.0F, 1.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F});
    public static volatile boolean ready = false;
    public static volatile BeautyFilter instance;
    public static volatile boolean initFailed = false;
    public static final Object LOCK = new Object();
    public final ArrayList items = new ArrayList();
    /**
     * Cache from uniform name to location, read by findUniform. The keys used in this file carry a
     * prefix that matches the active program: "c." with copy, "p." with plain and "s." with
     * sprite. The main program's names have no prefix.
     */
    public final HashMap uniformLocations = new HashMap();
    /**
     * Quarter-resolution RGBA target whose four channels each hold a separate face-region mask.
     * Its texture feeds the main pass on texture unit 1.
     */
    public final GlTextureFrameBuffer maskBuffer;
    /**
     * Scratch target for the downscaled copy that is read back for face scanning. It is resized to
     * the scan size each time a scan starts.
     */
    public final GlTextureFrameBuffer frameBuffer;
    /**
     * Maps each sticker bitmap to its GL texture id, so a bitmap is uploaded once and reused on
     * later frames.
     */
    public final HashMap textureCache;
    /**
     * Handler on the dedicated thread started in the constructor. It is also handed to every
     * output TextureBufferImpl.
     */
    public final Handler handler;
    /**
     * Reference point for the time uniform. It is taken from the elapsedRealtime clock, so changes
     * to the wall clock do not shift it.
     */
    public final long startTimeMs;
    /**
     * None of the shader fields is assigned by the constructor's own statements. Every use in this
     * file goes through a null check that calls Preconditions.fail with a short name.
     */
    public GlShader plainShader;
    public GlShader radialShader;
    public GlShader copyShader;
    public GlShader mainShader;
    public GlShader spriteShader;
    public YuvConverter yuvConverter;
    /**
     * Bound as the mask on unit 1 when no mask is drawn, so the mask sampler always has a texture
     * to read.
     */
    public int defaultTexture;
    /**
     * Direct, native-order buffer for glReadPixels. It is kept across scans and replaced only when
     * the scan size changes its byte count.
     */
    public ByteBuffer pixelBuffer;

    public BeautyFilter() {
        this.startTimeMs = SystemClock.elapsedRealtime();
        this.maskBuffer = new GlTextureFrameBuffer(GLES20.GL_RGBA);
        this.frameBuffer = new GlTextureFrameBuffer(GLES20.GL_RGBA);
        this.textureCache = new HashMap();
        // The thread is started before its looper is read, because HandlerThread.getLooper returns
        // null for a thread that has not been started.
        HandlerThread thread = new HandlerThread("mnb-beauty");
        thread.start();
        Handler threadHandler = new Handler(thread.getLooper());
        this.handler = threadHandler;
        // Posts SwitchRunnable ahead of anything already queued on the new thread and blocks,
        // ignoring interrupts, until it finishes. The constructor therefore returns only after
        // that task has run.
        ThreadUtils.invokeAtFrontUninterruptibly(threadHandler, new SwitchRunnable(9, this));
    }

    // Maps a corner (u, v) of a sprite rotated along the face axes to normalized coordinates.
    public static final float[] transformPoint(float centerX, float axisX, float halfWidth, FaceMapper mapper, float halfHeight, int width, float centerY, float axisY, int height, float u, float v) {
        // Each corner is the anchor, plus u times halfWidth along (axisX, axisY), plus v times
        // halfHeight along (mapper.scaleX, mapper.scaleY), divided by width and height to give a
        // frame fraction. Example with axisX = 1, axisY = 0, scaleX = 0, scaleY = 1, center (320,
        // 240), halfWidth 100, halfHeight 50 on a 640x480 frame: u = v = -1 gives (220 / 640, 190
        // / 480) = (0.344, 0.396).
        return new float[]{(mapper.scaleX * halfHeight * v + (axisX * halfWidth * u + centerX)) / width, (mapper.scaleY * halfHeight * v + (axisY * halfWidth * u + centerY)) / height};
    }

    // Draws the polygon as a triangle fan around its centroid, with vertices ordered by angle.
    public final void drawStrip(float[] points) {
        // Coordinates are interleaved x, y pairs, and a trailing odd value is ignored. With fewer
        // than three points there is no area to fill, so nothing is drawn.
        int count = points.length / 2;
        if (count < 3) {
            return;
        }

        // These holders are passed to CentroidSorter, which reads the averaged values only when
        // the sort runs, after the division below.
        MutableFloat centerX = new MutableFloat();
        MutableFloat centerY = new MutableFloat();
        for (int index = 0; index < count; ++index) {
            int offset = index * 2;
            centerX.value += points[offset];
            centerY.value += points[offset + 1];
        }

        centerX.value /= (float) count;
        centerY.value /= (float) count;
        // Sorts the indices 0..count-1 rather than the coordinates, so each x, y pair stays
        // together while the sorter compares them against the centroid.
        List order = CollectionOps.sortedWith(RangeUtils.until(0, count), new CentroidSorter(points, centerY, centerX));
        // Fan layout: the centroid, then each point in sorted order, then the first sorted point
        // again. A quadrilateral needs 4 + 2 = 6 vertices, which is 12 floats.
        float[] fan = new float[(count + 2) * 2];
        fan[0] = centerX.value;
        fan[1] = centerY.value;
        int position = 0;

        for (Object item : order) {
            int next = position + 1;
            if (position < 0) {
                Preconditions.throwIndexOverflow();
            }

            int pointIndex = ((Number) item).intValue();
            fan[position * 2 + 2] = points[pointIndex * 2];
            fan[position * 2 + 3] = points[pointIndex * 2 + 1];
            position = next;
        }

        // Repeating the first sorted point closes the last triangle back to the start of the ring;
        // without it the fan would leave a gap.
        fan[(count + 1) * 2] = points[((Number) order.get(0)).intValue() * 2];
        fan[(count + 1) * 2 + 1] = points[((Number) order.get(0)).intValue() * 2 + 1];
        // The plain program must already be in use. This method only sets its pos attribute, and
        // the caller chooses the color uniform and the channel mask.
        GlShader plain = this.plainShader;
        if (plain == null) {
            Preconditions.fail("plain");
        }

        // A new float buffer is built on every call, because each polygon produces a different
        // fan.
        plain.setVertexAttribArray("pos", 2, GlUtil.createFloatBuffer(fan));
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, count + 2);
    }

    public final int findUniform(String name) {
        // Names absent from the map return -1. GL ES silently ignores glUniform calls made with
        // location -1, so an unknown name leaves the uniform unchanged instead of raising an
        // error.
        Integer location = (Integer) this.uniformLocations.get(name);
        return location != null ? location : -1;
    }

    /**
     * Needs a current GL context on the calling thread and a buffer whose texture id is an
     * external OES texture. Returns a new frame that wraps output's texture; the input frame
     * supplies only its rotation and timestamp.
     */
    public final VideoFrame applyBeauty(VideoFrame frame, VideoFrame.TextureBuffer buffer, BeautyParams params, OutputFrame output, int width, int height) {
        // Anchor part shared by most sticker specs built in the switch below; case 8 uses
        // FacePart.EYES instead.
        FacePart forehead = FacePart.FOREHEAD;
        // Converts the buffer's android.graphics.Matrix into the 4x4 float array that
        // glUniformMatrix4fv takes. Both the copy pass and the main pass use it.
        float[] texMatrix = RendererCommon.convertMatrixFromAndroidGraphicsMatrix(buffer.getTransformMatrix());
        // Face scanning, landmark smoothing and FaceMapper run only when this is true. Otherwise
        // mapper stays null, which turns off both the mask and the stickers.
        boolean enabled = params.hasExtraEffects();

        FaceMapper mapper;
        if (enabled) {
            long now = System.currentTimeMillis();
            // A new scan starts only when none is in flight and at least 70 ms have passed since
            // the last scan started, which allows at most about 14 scans a second.
            if (!ScanDetector.running && now - ScanDetector.frameTimeMillis >= 70L) {
                int textureId = buffer.getTextureId();
                int scanWidth;
                // Scales the frame so its longer side is 384 pixels, keeping the aspect ratio,
                // with a floor of 1. Example: 1280x720 gives 384x216 (720 * 384 / 1280), and
                // 720x1280 gives 216x384.
                if (width >= height) {
                    scanWidth = 384;
                } else {
                    scanWidth = Math.max(1, width * 384 / height);
                }

                int scanHeight;
                if (width >= height) {
                    scanHeight = Math.max(1, height * 384 / width);
                } else {
                    scanHeight = 384;
                }

                // Draws the camera texture through the copy program into the small frame buffer,
                // so the GPU does the downscaling during this draw.
                this.frameBuffer.setSize(scanWidth, scanHeight);
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.frameBuffer.getFrameBufferId());
                GLES20.glViewport(0, 0, scanWidth, scanHeight);
                GlShader copy = this.copyShader;
                if (copy == null) {
                    Preconditions.fail("copy");
                }

                copy.useProgram();
                copy = this.copyShader;
                if (copy == null) {
                    Preconditions.fail("copy");
                }

                copy.setVertexAttribArray("inPos", 2, positionBuffer);
                copy = this.copyShader;
                if (copy == null) {
                    Preconditions.fail("copy");
                }

                capture:
                {
                    copy.setVertexAttribArray("inTc", 2, texCoordBuffer);
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                    GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
                    GLES20.glUniform1i(this.findUniform("c.tex"), 0);
                    GLES20.glUniformMatrix4fv(this.findUniform("c.texMatrix"), 1, false, texMatrix, 0);
                    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                    // RGBA at one byte per channel. A 384x216 scan needs 331,776 bytes.
                    int byteCount = scanWidth * scanHeight * 4;
                    ByteBuffer pixels = this.pixelBuffer;
                    if (pixels != null) {
                        // An existing buffer is kept only when its capacity equals the new byte
                        // count. Otherwise a fresh direct, native-order buffer replaces it and is
                        // stored for the next scan.
                        if (pixels.capacity() != byteCount) {
                            pixels = null;
                        }

                        if (pixels == null) {
                            pixels = ByteBuffer.allocateDirect(byteCount).order(ByteOrder.nativeOrder());
                            this.pixelBuffer = pixels;
                        }
                    } else {
                        pixels = ByteBuffer.allocateDirect(byteCount).order(ByteOrder.nativeOrder());
                        this.pixelBuffer = pixels;
                    }

                    ((Buffer) pixels).rewind();
                    // Reads the downscaled copy back to the CPU. The call returns only once the
                    // pixels are available, so it waits for the copy draw to complete.
                    GLES20.glReadPixels(0, 0, scanWidth, scanHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
                    // Unbinds the texture and returns to the default framebuffer before the later
                    // passes bind their own targets.
                    GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                    // Marks a scan as in flight and records its start time before the bitmap is
                    // built. In this file only the failure path below sets running back to false.
                    ScanDetector.running = true;
                    ScanDetector.frameTimeMillis = now;

                    Bitmap bitmap;
                    try {
                        // ARGB_8888 matches the four-bytes-per-pixel layout read above.
                        // copyPixelsFromBuffer reads from the buffer's current position, which is
                        // why the buffer is rewound first.
                        bitmap = Bitmap.createBitmap(scanWidth, scanHeight, Bitmap.Config.ARGB_8888);
                        ((Buffer) pixels).rewind();
                        bitmap.copyPixelsFromBuffer(pixels);
                    } catch (Throwable error) {
                        // On any failure the in-flight flag is cleared so a later frame can start
                        // a new scan. frameTimeMillis has already been updated, so the retry still
                        // waits 70 ms.
                        ScanDetector.running = false;
                        break capture;
                    }

                    // Detection work is handed to ScanDetector's executor as a BitmapTask, off the
                    // thread doing the GL work.
                    ScanDetector.executor.execute(new BitmapTask(6, bitmap));
                }
            }

            // Takes the last detection result. Results older than 600 ms are dropped, and the
            // smoothing state is reset.
            FaceLandmarks latest = ScanDetector.lastResult;
            FaceLandmarks smoothed;
            smoothing:
            {
                // Reuses now from the scan check, so the throttle and the age test share one
                // timestamp.
                if (latest != null && now - ScanDetector.lastDetectionTime <= 600L) {
                    // pendingResult is the smoothed copy carried from frame to frame. It is
                    // blended toward latest in place when the shapes match, and replaced by a
                    // fresh copy when they do not.
                    smoothed = ScanDetector.pendingResult;
                    copyLatest:
                    {
                        if (smoothed != null) {
                            float[][] previous = smoothed.points;
                            // Blending needs the same number of groups and the same length in
                            // every group. The loop below jumps to the copy path at the first
                            // group whose length differs.
                            if (previous.length == latest.points.length) {
                                StepRange range = new StepRange(0, previous.length - 1, 1);
                                shapesMatch:
                                {
                                    // When the range is empty, meaning there are no groups, the
                                    // code goes straight to blending, which then does nothing.
                                    if (!((Object) range instanceof Collection) || !((Collection) (Object) range).isEmpty()) {
                                        Iterator iterator = range.iterator();
                                        int index;
                                        do {
                                            StepRangeIterator rangeIterator = (StepRangeIterator) iterator;
                                            if (!rangeIterator.hasNext) {
                                                break shapesMatch;
                                            }

                                            index = rangeIterator.nextInt();
                                        } while (smoothed.points[index].length == latest.points[index].length);

                                        break copyLatest;
                                    }
                                }

                                // Follow large movements fully, smooth small ones.
                                float deltaX = Math.abs(smoothed.points[0][0] - latest.points[0][0]);
                                // Uses the summed x and y change of the first coordinate pair.
                                // Example: old (0.50, 0.40) and new (0.60, 0.42) give 0.12, which
                                // is not above 0.15, so the factor is 0.55 and x becomes 0.50 +
                                // 0.10 * 0.55 = 0.555. A change above 0.15 uses factor 1 and takes
                                // the new values outright.
                                float factor = Math.abs(smoothed.points[0][1] - latest.points[0][1]) + deltaX > 0.15F ? 1.0F : 0.55F;
                                int groupCount = smoothed.points.length;

                                for (int group = 0; group < groupCount; ++group) {
                                    int valueCount = smoothed.points[group].length;

                                    for (int item = 0; item < valueCount; ++item) {
                                        // Writes into pendingResult's own arrays, so the blended
                                        // values carry over to the next frame.
                                        float[] values = smoothed.points[group];
                                        float old = values[item];
                                        values[item] = (latest.points[group][item] - old) * factor + old;
                                    }
                                }

                                break smoothing;
                            }
                        }
                    }

                    // Deep copy, so that later in-place blending never writes into the arrays of
                    // ScanDetector.lastResult.
                    int groupCount = latest.points.length;
                    float[][] copiedPoints = new float[groupCount][];

                    for (int group = 0; group < groupCount; ++group) {
                        float[] values = latest.points[group];
                        copiedPoints[group] = Arrays.copyOf(values, values.length);
                    }

                    smoothed = new FaceLandmarks(16, copiedPoints);
                    // The new copy becomes the base that following frames blend into.
                    ScanDetector.pendingResult = smoothed;
                } else {
                    // Without a fresh detection, clearing pendingResult makes the next valid
                    // result start from an exact copy instead of blending from a stale face.
                    ScanDetector.pendingResult = null;
                    smoothed = null;
                }
            }

            // Built each frame from the smoothed landmarks and the frame size. Its mapPoint and
            // mapFloat results are divided by width and height below, and its scale sizes each
            // effect relative to the face.
            mapper = smoothed != null ? new FaceMapper(smoothed, width, height) : null;
        } else {
            mapper = null;
        }

        boolean hasMask;
        // The mask pass runs only when a face is present and at least one of the four mask amounts
        // is 0.01 or more; smaller amounts skip the extra render.
        if (mapper != null && (params.lipAmt >= 0.01F || params.blushAmt >= 0.01F || params.eyeAmt >= 0.01F || params.fairAmt >= 0.01F)) {
            hasMask = true;
        } else {
            hasMask = false;
        }

        if (hasMask) {
            // The mask is a quarter of the frame in each dimension, at least 1 pixel; for example,
            // 1280x720 gives 320x180. The main pass receives the matching texel size through
            // maskPx.
            int maskWidth = Math.max(1, width / 4);
            int maskHeight = Math.max(1, height / 4);
            GlTextureFrameBuffer mask = this.maskBuffer;
            mask.setSize(maskWidth, maskHeight);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mask.getFrameBufferId());
            GLES20.glViewport(0, 0, maskWidth, maskHeight);
            // Clears all four channels to zero, so any region not drawn below reads as zero in the
            // mask.
            GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            GlShader plain = this.plainShader;
            if (plain == null) {
                Preconditions.fail("plain");
            }

            plain.useProgram();
            int colorLocation = this.findUniform("p.color");
            FaceLandmarks landmarks = mapper.landmarks;
            float faceScale = mapper.scale;
            float[][] points = landmarks.points;
            // Each region gets its own channel by restricting writes: red here, then green, alpha
            // and blue. A draw into one channel therefore leaves the others untouched.
            GLES20.glColorMask(true, false, false, false);
            // Fills the polygon built from groups 3 and 6 with 1, then draws the one from groups 4
            // and 5 with 0, cutting it out of red. The cutout must come after the fill.
            GLES20.glUniform4f(colorLocation, 1.0F, 1.0F, 1.0F, 1.0F);
            this.drawStrip(LineUtils.lineBetween(points[3], points[6]));
            GLES20.glUniform4f(colorLocation, 0.0F, 0.0F, 0.0F, 0.0F);
            this.drawStrip(LineUtils.lineBetween(points[4], points[5]));
            // Green holds the filled polygon of group 0.
            GLES20.glColorMask(false, true, false, false);
            GLES20.glUniform4f(colorLocation, 1.0F, 1.0F, 1.0F, 1.0F);
            this.drawStrip(points[0]);
            // Alpha gets a ring around each of groups 1 and 2: an enlarged outline filled with 1,
            // then the outline itself filled with 0.
            GLES20.glColorMask(false, false, false, true);

            int[] eyeIndices = new int[]{1, 2};
            for (int eyeIndex : eyeIndices) {
                GLES20.glUniform4f(colorLocation, 1.0F, 1.0F, 1.0F, 1.0F);
                float[] outline = points[eyeIndex];
                // The point mapFloat returns for the outline serves as the origin for enlarging
                // it.
                Pair center = mapper.mapFloat(outline);
                float centerX = ((Number) center.first).floatValue();
                float centerY = ((Number) center.second).floatValue();
                float[] expanded = new float[outline.length];
                int pointCount = outline.length / 2;

                for (int point = 0; point < pointCount; ++point) {
                    int xIndex = point * 2;
                    int yIndex = xIndex + 1;
                    Pair mapped = mapper.mapPoint(outline[xIndex], outline[yIndex]);
                    float mappedX = ((Number) mapped.first).floatValue();
                    float mappedY = ((Number) mapped.second).floatValue();
                    // Moves each mapped point 1.7 times as far from the origin, shifts it along
                    // (scaleX, scaleY) by 0.1 of the face scale, then divides to a frame fraction.
                    // Example: origin (100, 100), point (110, 100), scaleX 0, scaleY 1, face scale
                    // 50 on a 400x400 frame gives x = 117 / 400 = 0.2925 and y = 105 / 400 =
                    // 0.2625.
                    expanded[xIndex] = (mapper.scaleX * 0.1F * faceScale + ((mappedX - centerX) * 1.7F + centerX)) / mapper.width;
                    expanded[yIndex] = (mapper.scaleY * 0.1F * faceScale + ((mappedY - centerY) * 1.7F + centerY)) / mapper.height;
                }

                this.drawStrip(expanded);
                GLES20.glUniform4f(colorLocation, 0.0F, 0.0F, 0.0F, 0.0F);
                // Drawn after the enlarged shape, so it clears the outline's own area and leaves
                // only the ring.
                this.drawStrip(points[eyeIndex]);
            }

            // Blue gets one radial-program quad per point in groups 7 and 8.
            GLES20.glColorMask(false, false, true, false);
            GlShader radial = this.radialShader;
            if (radial == null) {
                Preconditions.fail("radial");
            }

            radial.useProgram();

            int[] pupilIndices = new int[]{7, 8};
            for (int pupilIndex : pupilIndices) {
                float[] pupil = points[pupilIndex];
                Pair mapped = mapper.mapPoint(pupil[0], pupil[1]);
                float pupilX = ((Number) mapped.first).floatValue();
                float pupilY = ((Number) mapped.second).floatValue();
                // The half-size of the square is 0.42 face scales, converted to frame fractions
                // per axis. Example: face scale 200 gives 84 px, so a point at (640, 360) in a
                // 1280x720 frame spans x 0.434..0.566 and y 0.383..0.617.
                float radius = 0.42F * faceScale;
                float left = (pupilX - radius) / (float) width;
                float top = (pupilY - radius) / (float) height;
                float right = (pupilX + radius) / (float) width;
                float bottom = (pupilY + radius) / (float) height;
                float[] quad = new float[]{left, top, right, top, left, bottom, right, bottom};
                radial = this.radialShader;
                if (radial == null) {
                    Preconditions.fail("radial");
                }

                radial.setVertexAttribArray("pos", 2, GlUtil.createFloatBuffer(quad));
                radial = this.radialShader;
                if (radial == null) {
                    Preconditions.fail("radial");
                }

                radial.setVertexAttribArray("local", 2, localCoordBuffer);
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            }

            // Restores writes to all channels before leaving the mask target. The sticker pass
            // later changes the mask again from this state.
            GLES20.glColorMask(true, true, true, true);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }

        // The output target is sized to the full frame on every call. The returned frame wraps
        // this buffer's texture.
        output.frameBuffer.setSize(width, height);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, output.frameBuffer.getFrameBufferId());
        GLES20.glViewport(0, 0, width, height);
        GlShader main = this.mainShader;
        if (main == null) {
            Preconditions.fail("shader");
        }

        main.useProgram();
        main = this.mainShader;
        if (main == null) {
            Preconditions.fail("shader");
        }

        main.setVertexAttribArray("inPos", 2, positionBuffer);
        main = this.mainShader;
        if (main == null) {
            Preconditions.fail("shader");
        }

        main.setVertexAttribArray("inTc", 2, texCoordBuffer);
        // Binds the mask, or the default texture when no mask was drawn, on unit 1 and the camera
        // texture on unit 0. This matches the mask and tex sampler uniforms set below.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        int maskTexture;
        if (hasMask) {
            maskTexture = this.maskBuffer.getTextureId();
        } else {
            maskTexture = this.defaultTexture;
        }

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, maskTexture);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, buffer.getTextureId());
        GLES20.glUniform1i(this.findUniform("tex"), 0);
        GLES20.glUniform1i(this.findUniform("mask"), 1);
        GLES20.glUniformMatrix4fv(this.findUniform("texMatrix"), 1, false, texMatrix, 0);
        // Size of one output pixel in texture units, for example 1/1280 by 1/720.
        GLES20.glUniform2f(this.findUniform("px"), 1.0F / (float) width, 1.0F / (float) height);
        // 1 when the frame is rotated by 90 or 270 degrees, otherwise 0.
        GLES20.glUniform1f(this.findUniform("landscape"), frame.getRotation() % 180 != 0 ? 1.0F : 0.0F);
        // Seconds since construction, wrapped every 100 s so the value stays in 0..99.999, where
        // float precision is still fine.
        GLES20.glUniform1f(this.findUniform("time"), (float) ((SystemClock.elapsedRealtime() - this.startTimeMs) % 100000L) / 1000.0F);
        GLES20.glUniform1f(this.findUniform("smoothAmt"), params.smoothAmt);
        GLES20.glUniform1f(this.findUniform("whiten"), params.whiten);
        GLES20.glUniform1f(this.findUniform("rosy"), params.rosy);
        GLES20.glUniform1f(this.findUniform("sharpen"), params.sharpen);
        // params.preset must index a row with at least 16 values. Index 0 goes to sat, 1 to
        // contrast, 2-4 to mulc, 5-7 to addc, 8 to fade, 9-11 to shTint, 12-14 to hiTint and 15 to
        // vig.
        float[] preset = BeautyFilter2.PRESETS[params.preset];
        GLES20.glUniform1f(this.findUniform("sat"), preset[0]);
        GLES20.glUniform1f(this.findUniform("contrast"), preset[1]);
        GLES20.glUniform3f(this.findUniform("mulc"), preset[2], preset[3], preset[4]);
        GLES20.glUniform3f(this.findUniform("addc"), preset[5], preset[6], preset[7]);
        GLES20.glUniform1f(this.findUniform("fade"), preset[8]);
        GLES20.glUniform3f(this.findUniform("shTint"), preset[9], preset[10], preset[11]);
        GLES20.glUniform3f(this.findUniform("hiTint"), preset[12], preset[13], preset[14]);
        GLES20.glUniform1f(this.findUniform("vig"), preset[15]);
        float strength;
        // Preset 0 forces strength to 0, whatever params.strength holds.
        if (params.preset == 0) {
            strength = 0.0F;
        } else {
            strength = params.strength;
        }

        GLES20.glUniform1f(this.findUniform("strength"), strength);
        GLES20.glUniform1f(this.findUniform("effect"), params.effect);
        float maskFlag;
        if (hasMask) {
            maskFlag = 1.0F;
        } else {
            maskFlag = 0.0F;
        }

        GLES20.glUniform1f(this.findUniform("hasMask"), maskFlag);
        // Uses the same quarter-size formula as the mask pass, so maskPx matches the mask
        // texture's texel size. It is set even when no mask was drawn.
        GLES20.glUniform2f(this.findUniform("maskPx"), 1.0F / (float) Math.max(1, width / 4), 1.0F / (float) Math.max(1, height / 4));
        // params.lipIndex must index a row of LIP_COLORS that has at least three values.
        float[] lipColor = BeautyFilter2.LIP_COLORS[params.lipIndex];
        GLES20.glUniform3f(this.findUniform("lipColor"), lipColor[0], lipColor[1], lipColor[2]);
        GLES20.glUniform1f(this.findUniform("lipAmt"), params.lipAmt);
        GLES20.glUniform1f(this.findUniform("blushAmt"), params.blushAmt);
        GLES20.glUniform1f(this.findUniform("eyeAmt"), params.eyeAmt);
        GLES20.glUniform1f(this.findUniform("fairAmt"), params.fairAmt);
        // One full-screen draw produces the filtered image in the output target.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // Only the external texture on unit 0 is unbound here; the mask texture stays bound on
        // unit 1.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        if (mapper != null) {
            stickers:
            {
                // Type 0 means no stickers. Any other type is looked up, or built once, and drawn
                // only when a face mapper exists.
                int stickerType = params.stickerType;
                if (stickerType == 0) {
                    break stickers;
                }

                BlushSpriteFactory factory = BlushSpriteFactory.INSTANCE;
                HashMap cache = BlushSpriteFactory.cache;
                Integer key = stickerType;
                // BlushSpriteFactory.cache is static, so sprite lists built here are shared across
                // frames and filter instances. Each type's list is created on first use and
                // stored, including an empty list for unknown types.
                Object cached = cache.get(key);
                if (cached == null) {
                    switch (stickerType) {
                        case 1: {
                            Pair created = BlushSpriteFactory.createBitmapCanvas(512, 420);
                            Bitmap bitmap = (Bitmap) created.first;
                            Canvas canvas = (Canvas) created.second;
                            // Type 1: two mirrored ovals at x = 256 ± 90, each rotated ±14 degrees
                            // about its bottom point at y = 400. Each has an inner oval inset by
                            // 26 px on the sides and 40 px at top and bottom. Two hearts and a
                            // centre dot are drawn over them.
                            Paint outline = BlushSpriteFactory.createPaint(Color.argb(90, 120, 100, 110), Paint.Style.STROKE, 6.0F);
                            int[] sides = new int[]{-1, 1};

                            for (int side : sides) {
                                canvas.save();
                                float direction = (float) side;
                                float centerX = direction * 90.0F + 256.0F;
                                canvas.rotate(direction * 14.0F, centerX, 400.0F);
                                RectF ear = new RectF(centerX - 62.0F, 20.0F, centerX + 62.0F, 410.0F);
                                canvas.drawOval(ear, BlushSpriteFactory.createFillPaint(factory, Color.WHITE));
                                canvas.drawOval(ear, outline);
                                float innerLeft = ear.left + 26.0F;
                                float innerTop = ear.top + 40.0F;
                                float innerRight = ear.right - 26.0F;
                                float innerBottom = ear.bottom - 40.0F;
                                canvas.drawOval(new RectF(innerLeft, innerTop, innerRight, innerBottom), BlushSpriteFactory.createFillPaint(factory, Color.rgb(255, 170, 200)));
                                canvas.restore();
                            }

                            Paint bowPaint = BlushSpriteFactory.createFillPaint(factory, Color.rgb(255, 92, 150));
                            canvas.drawPath(BlushSpriteFactory.createHeartPath(226.0F, 380.0F, 60.0F), bowPaint);
                            canvas.drawPath(BlushSpriteFactory.createHeartPath(286.0F, 380.0F, 60.0F), bowPaint);
                            canvas.drawCircle(256.0F, 382.0F, 14.0F, BlushSpriteFactory.createFillPaint(factory, Color.rgb(230, 60, 120)));
                            // Puts this sprite first in the list, then appends the cheek sprites
                            // returned by createCheekBlushes.
                            cached = CollectionOps.plus(ListUtils.singletonList(new StickerSpec(bitmap, forehead, 1.75F, 2.3F)), factory.createCheekBlushes());
                            break;
                        }
                        case 2: {
                            Pair created = BlushSpriteFactory.createBitmapCanvas(512, 230);
                            Bitmap bitmap = (Bitmap) created.first;
                            Canvas canvas = (Canvas) created.second;
                            int[] colors = new int[]{Color.rgb(255, 80, 130), Color.rgb(255, 120, 165), Color.rgb(240, 40, 90)};
                            Paint outline = BlushSpriteFactory.createPaint(Color.WHITE, Paint.Style.STROKE, 5.0F);

                            // Nine hearts on an elliptical arc from 200 to 340 degrees in
                            // 17.5-degree steps. Heart 4 lands at 270 degrees, top centre (256,
                            // 60), and is the largest at 92. Even hearts use 74 and odd ones 60,
                            // and colours cycle through the three entries.
                            for (int heart = 0; heart < 9; ++heart) {
                                double angle = Math.toRadians(heart * 140.0 / 8.0 + 200.0);
                                Path path = BlushSpriteFactory.createHeartPath((float) Math.cos(angle) * 230.0F + 256.0F, (float) Math.sin(angle) * 190.0F + 250.0F, heart == 4 ? 92.0F : (heart % 2 == 0 ? 74.0F : 60.0F));
                                canvas.drawPath(path, BlushSpriteFactory.createFillPaint(factory, colors[heart % 3]));
                                canvas.drawPath(path, outline);
                            }

                            cached = ListUtils.singletonList(new StickerSpec(bitmap, forehead, 1.3F, 3.1F));
                            break;
                        }
                        case 3: {
                            Pair created = BlushSpriteFactory.createBitmapCanvas(512, 300);
                            Bitmap bitmap = (Bitmap) created.first;
                            Canvas canvas = (Canvas) created.second;
                            int[] sides = new int[]{-1, 1};

                            for (int side : sides) {
                                // Type 3: per side, a rounded dark outer triangle and a smaller
                                // pink inner one, centred at x = 256 ± 150. Their apexes lean
                                // outward by 30 and 22 px.
                                float direction = (float) side;
                                float centerX = direction * 150.0F + 256.0F;
                                Path outer = new Path();
                                outer.moveTo(centerX - 95.0F, 290.0F);
                                outer.lineTo(direction * 30.0F + centerX, 20.0F);
                                outer.lineTo(centerX + 95.0F, 290.0F);
                                outer.close();
                                Path inner = new Path();
                                inner.moveTo(centerX - 55.0F, 280.0F);
                                inner.lineTo(direction * 22.0F + centerX, 90.0F);
                                inner.lineTo(centerX + 55.0F, 280.0F);
                                inner.close();
                                Paint outerPaint = BlushSpriteFactory.createFillPaint(factory, Color.rgb(70, 50, 45));
                                outerPaint.setPathEffect(new CornerPathEffect(30.0F));
                                canvas.drawPath(outer, outerPaint);
                                Paint innerPaint = BlushSpriteFactory.createFillPaint(factory, Color.rgb(255, 160, 185));
                                innerPaint.setPathEffect(new CornerPathEffect(24.0F));
                                canvas.drawPath(inner, innerPaint);
                            }

                            cached = ListUtils.singletonList(new StickerSpec(bitmap, forehead, 1.65F, 3.0F));
                            break;
                        }
                        case 4: {
                            Pair created = BlushSpriteFactory.createBitmapCanvas(512, 200);
                            Bitmap bitmap = (Bitmap) created.first;
                            Canvas canvas = (Canvas) created.second;
                            Paint leafPaint = BlushSpriteFactory.createFillPaint(factory, Color.rgb(90, 170, 90));
                            int[] colors = new int[]{Color.rgb(255, 150, 190), Color.WHITE, Color.rgb(255, 200, 120), Color.rgb(200, 160, 255)};

                            // Type 4: nine leaves on the same 200-340 degree arc as type 2, each
                            // rotated by 40 degrees times its index. Flowers then go between them
                            // at half-step angles (i + 0.5) * 140 / 9 + 200, about 207.8 to 332.2
                            // degrees, and are drawn over the leaves.
                            for (int leaf = 0; leaf < 9; ++leaf) {
                                double angle = Math.toRadians(leaf * 140.0 / 8.0 + 200.0);
                                float leafX = (float) Math.cos(angle) * 230.0F + 256.0F;
                                float leafY = (float) Math.sin(angle) * 170.0F + 220.0F;
                                canvas.save();
                                canvas.rotate((float) leaf * 40.0F, leafX, leafY);
                                canvas.drawOval(new RectF(leafX - 40.0F, leafY - 12.0F, leafX + 40.0F, leafY + 12.0F), leafPaint);
                                canvas.restore();
                            }

                            for (int flower = 0; flower < 9; ++flower) {
                                double angle = Math.toRadians((flower + 0.5) * 140.0 / 9.0 + 200.0);
                                float flowerX = (float) Math.cos(angle) * 225.0F + 256.0F;
                                float flowerY = (float) Math.sin(angle) * 165.0F + 215.0F;
                                float petalRadius;
                                if (flower % 2 == 0) {
                                    petalRadius = 22.0F;
                                } else {
                                    petalRadius = 17.0F;
                                }

                                Paint petalPaint = BlushSpriteFactory.createFillPaint(factory, colors[flower % 4]);

                                // Five petals 72 degrees apart, each a circle of radius 0.8 times
                                // petalRadius placed petalRadius from the centre. A yellow centre
                                // of 0.55 times petalRadius is drawn over them afterwards.
                                for (int petal = 0; petal < 5; ++petal) {
                                    double petalAngle = Math.toRadians(petal * 72.0);
                                    canvas.drawCircle((float) Math.cos(petalAngle) * petalRadius + flowerX, (float) Math.sin(petalAngle) * petalRadius + flowerY, 0.8F * petalRadius, petalPaint);
                                }

                                canvas.drawCircle(flowerX, flowerY, petalRadius * 0.55F, BlushSpriteFactory.createFillPaint(factory, Color.rgb(255, 210, 60)));
                            }

                            cached = ListUtils.singletonList(new StickerSpec(bitmap, forehead, 1.3F, 3.1F));
                            break;
                        }
                        case 5: {
                            Pair created = BlushSpriteFactory.createBitmapCanvas(400, 260);
                            Bitmap bitmap = (Bitmap) created.first;
                            Canvas canvas = (Canvas) created.second;
                            // Type 5: a seven-point crown outline, filled with a vertical gradient
                            // from y 30 to 240 and then stroked. The tip circles below sit on the
                            // path's three peaks at (20, 70), (200, 30) and (380, 70).
                            Path crown = new Path();
                            crown.moveTo(30.0F, 240.0F);
                            crown.lineTo(20.0F, 70.0F);
                            crown.lineTo(110.0F, 150.0F);
                            crown.lineTo(200.0F, 30.0F);
                            crown.lineTo(290.0F, 150.0F);
                            crown.lineTo(380.0F, 70.0F);
                            crown.lineTo(370.0F, 240.0F);
                            crown.close();
                            Paint crownPaint = BlushSpriteFactory.createFillPaint(factory, Color.rgb(255, 200, 40));
                            crownPaint.setShader(new LinearGradient(0.0F, 30.0F, 0.0F, 240.0F, Color.rgb(255, 235, 120), Color.rgb(220, 150, 20), Shader.TileMode.CLAMP));
                            canvas.drawPath(crown, crownPaint);
                            canvas.drawPath(crown, BlushSpriteFactory.createPaint(Color.rgb(170, 110, 10), Paint.Style.STROKE, 6.0F));
                            canvas.drawCircle(200.0F, 200.0F, 22.0F, BlushSpriteFactory.createFillPaint(factory, Color.rgb(230, 30, 80)));
                            canvas.drawCircle(105.0F, 205.0F, 15.0F, BlushSpriteFactory.createFillPaint(factory, Color.rgb(40, 140, 255)));
                            canvas.drawCircle(295.0F, 205.0F, 15.0F, BlushSpriteFactory.createFillPaint(factory, Color.rgb(40, 200, 120)));
                            float[] tips = new float[]{20.0F, 200.0F, 380.0F};

                            for (float tipX : tips) {
                                float tipY;
                                // The middle tip matches the higher peak of the path at y = 30.
                                if (tipX == 200.0F) {
                                    tipY = 30.0F;
                                } else {
                                    tipY = 70.0F;
                                }

                                canvas.drawCircle(tipX, tipY, 14.0F, BlushSpriteFactory.createFillPaint(factory, Color.rgb(255, 240, 200)));
                            }

                            cached = ListUtils.singletonList(new StickerSpec(bitmap, forehead, 1.85F, 1.9F));
                            break;
                        }
                        case 6: {
                            Pair created = BlushSpriteFactory.createBitmapCanvas(400, 150);
                            Bitmap bitmap = (Bitmap) created.first;
                            Canvas canvas = (Canvas) created.second;
                            // Type 6: three strokes of the same oval, widest and faintest first,
                            // so the narrower, brighter rings are drawn over it.
                            RectF halo = new RectF(40.0F, 35.0F, 360.0F, 115.0F);
                            canvas.drawOval(halo, BlushSpriteFactory.createPaint(Color.argb(90, 255, 230, 120), Paint.Style.STROKE, 34.0F));
                            canvas.drawOval(halo, BlushSpriteFactory.createPaint(Color.rgb(255, 220, 80), Paint.Style.STROKE, 16.0F));
                            canvas.drawOval(halo, BlushSpriteFactory.createPaint(Color.argb(220, 255, 250, 210), Paint.Style.STROKE, 5.0F));
                            cached = ListUtils.singletonList(new StickerSpec(bitmap, forehead, 2.4F, 2.3F));
                            break;
                        }
                        case 7: {
                            Pair created = BlushSpriteFactory.createBitmapCanvas(512, 300);
                            Bitmap bitmap = (Bitmap) created.first;
                            Canvas canvas = (Canvas) created.second;
                            Paint hornPaint = BlushSpriteFactory.createFillPaint(factory, Color.rgb(220, 30, 40));
                            hornPaint.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, 300.0F, Color.rgb(255, 70, 60), Color.rgb(150, 10, 20), Shader.TileMode.CLAMP));
                            int[] sides = new int[]{-1, 1};

                            for (int side : sides) {
                                // Type 7: two horns at x = 256 ± 150, each made of two quadratic
                                // curves that meet at a tip shifted 60 px outward. One gradient
                                // paint spanning the full 300 px height covers both.
                                float direction = (float) side;
                                float centerX = direction * 150.0F + 256.0F;
                                Path horn = new Path();
                                horn.moveTo(centerX - 60.0F, 290.0F);
                                float bend = 10.0F * direction;
                                horn.quadTo(centerX - bend - 40.0F, 150.0F, direction * 60.0F + centerX, 20.0F);
                                horn.quadTo(centerX + bend + 20.0F, 170.0F, centerX + 60.0F, 290.0F);
                                horn.close();
                                canvas.drawPath(horn, hornPaint);
                            }

                            cached = ListUtils.singletonList(new StickerSpec(bitmap, forehead, 1.75F, 2.5F));
                            break;
                        }
                        case 8: {
                            Pair created = BlushSpriteFactory.createBitmapCanvas(512, 220);
                            Bitmap bitmap = (Bitmap) created.first;
                            Canvas canvas = (Canvas) created.second;
                            Paint lensPaint = BlushSpriteFactory.createFillPaint(factory, Color.argb(170, 255, 70, 140));
                            Paint framePaint = BlushSpriteFactory.createPaint(Color.rgb(200, 20, 90), Paint.Style.STROKE, 12.0F);
                            // Type 8: heart lenses centred at x 140 and 372, each with a small
                            // highlight, joined by a bridge line from 225 to 287. It is the only
                            // spec built here with FacePart.EYES.
                            float[] lensCenters = new float[]{140.0F, 372.0F};

                            for (float lensX : lensCenters) {
                                Path lens = BlushSpriteFactory.createHeartPath(lensX, 120.0F, 230.0F);
                                canvas.drawPath(lens, lensPaint);
                                canvas.drawPath(lens, framePaint);
                                canvas.drawCircle(lensX - 45.0F, 70.0F, 14.0F, BlushSpriteFactory.createFillPaint(factory, Color.argb(160, 255, 255, 255)));
                            }

                            canvas.drawLine(225.0F, 85.0F, 287.0F, 85.0F, framePaint);
                            cached = ListUtils.singletonList(new StickerSpec(bitmap, FacePart.EYES, 0.0F, 2.5F));
                            break;
                        }
                        // Type 9 uses the cheek sprites alone. Any other non-zero type caches
                        // EmptyList, so the empty check below skips drawing.
                        case 9:
                            cached = factory.createCheekBlushes();
                            break;
                        default:
                            cached = EmptyList.INSTANCE;
                            break;
                    }

                    cache.put(key, cached);
                }

                List stickerList = (List) cached;
                if (stickerList.isEmpty()) {
                    break stickers;
                }

                // A source factor of one suits colour that is already multiplied by alpha, as
                // Android bitmaps store it. With alpha writes off, the sprites change only the
                // colour channels of the output.
                GLES20.glEnable(GLES20.GL_BLEND);
                GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                GLES20.glColorMask(true, true, true, false);
                GlShader sprite = this.spriteShader;
                if (sprite == null) {
                    Preconditions.fail("sprite");
                }

                sprite.useProgram();
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                GLES20.glUniform1i(this.findUniform("s.img"), 0);
                FaceLandmarks landmarks = mapper.landmarks;
                // axisX is the x part of the face axis. It is used for offset anchors and,
                // negated, for each sprite's horizontal direction.
                float axisX = mapper.scaleX;
                float faceScale = mapper.scale;
                float[][] points = landmarks.points;

                for (StickerSpec spec : (List<StickerSpec>) stickerList) {
                    FacePart part = spec.part;
                    Bitmap bitmap = spec.bitmap;
                    int ordinal = part.ordinal();
                    Pair anchor;
                    // Ordinal 2 anchors at the mapped point of group 7 and ordinal 3 at group 8.
                    // Every other part anchors at the mapper offset, moved spec.offset face scales
                    // along (scaleX, scaleY). Example: offset (300, 200), axis (0, -1),
                    // spec.offset 1.75 and face scale 100 give (300, 25).
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            float offsetX = mapper.offsetX;
                            Float anchorX = spec.offset * axisX * faceScale + offsetX;
                            float offsetY = mapper.offsetY;
                            Float anchorY = mapper.scaleY * spec.offset * faceScale + offsetY;
                            anchor = new Pair(anchorX, anchorY);
                        } else {
                            float[] pupil = points[8];
                            anchor = mapper.mapPoint(pupil[0], pupil[1]);
                        }
                    } else {
                        float[] pupil = points[7];
                        anchor = mapper.mapPoint(pupil[0], pupil[1]);
                    }

                    float centerX = ((Number) anchor.first).floatValue();
                    float centerY = ((Number) anchor.second).floatValue();
                    // The sprite's width is spec.scale face scales, and its height keeps the
                    // bitmap's aspect ratio. Example: scale 2.3, face scale 200 and a 512x420
                    // bitmap give halfWidth 230 and halfHeight 420 * 230 / 512 ≈ 188.7.
                    float halfWidth = spec.scale * faceScale / 2.0F;
                    float halfHeight = bitmap.getHeight() * halfWidth / bitmap.getWidth();
                    float axisY = mapper.scaleY;
                    float negatedAxisX = -axisX;
                    // Corners come in strip order: top-left, top-right, bottom-left, bottom-right.
                    // The horizontal direction (scaleY, -scaleX) is the face axis turned by a
                    // right angle, so the sprite follows that axis's rotation.
                    float[] topLeft = transformPoint(centerX, axisY, halfWidth, mapper, halfHeight, width, centerY, negatedAxisX, height, -1.0F, -1.0F);
                    float[] topRight = transformPoint(centerX, axisY, halfWidth, mapper, halfHeight, width, centerY, negatedAxisX, height, 1.0F, -1.0F);
                    float[] bottomLeft = transformPoint(centerX, axisY, halfWidth, mapper, halfHeight, width, centerY, negatedAxisX, height, -1.0F, 1.0F);
                    float[] bottomRight = transformPoint(centerX, axisY, halfWidth, mapper, halfHeight, width, centerY, negatedAxisX, height, 1.0F, 1.0F);
                    sprite = this.spriteShader;
                    if (sprite == null) {
                        Preconditions.fail("sprite");
                    }

                    sprite.setVertexAttribArray("pos", 2, GlUtil.createFloatBuffer(new float[]{topLeft[0], topLeft[1], topRight[0], topRight[1], bottomLeft[0], bottomLeft[1], bottomRight[0], bottomRight[1]}));
                    sprite = this.spriteShader;
                    if (sprite == null) {
                        Preconditions.fail("sprite");
                    }

                    sprite.setVertexAttribArray("st", 2, stCoordBuffer);
                    HashMap textures = this.textureCache;
                    // A bitmap is uploaded to a new texture on its first draw, and the id is kept
                    // in textureCache for all later frames.
                    Object texture = textures.get(bitmap);
                    if (texture == null) {
                        int generated = GlUtil.generateTexture(GLES20.GL_TEXTURE_2D);
                        // texImage2D fills whichever texture is bound to GL_TEXTURE_2D on the
                        // active unit, which is unit 0 here.
                        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
                        texture = generated;
                        textures.put(bitmap, texture);
                    }

                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ((Number) texture).intValue());
                    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                }

                // Undoes the texture, blend and colour-mask state, so later users of this GL
                // context start from the defaults.
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                GLES20.glColorMask(true, true, true, true);
                GLES20.glDisable(GLES20.GL_BLEND);
            }
        }

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // Blocks until all GL commands complete, so the output texture is finished before the
        // returned frame reaches consumers that may sample it elsewhere.
        GLES20.glFinish();
        // The output is a regular 2D texture rather than an OES one, so the frame is typed RGB and
        // given an identity transform matrix.
        VideoFrame.TextureBuffer.Type type = VideoFrame.TextureBuffer.Type.RGB;
        int outputTexture = output.frameBuffer.getTextureId();
        Matrix matrix = new Matrix();
        Handler frameHandler = this.handler;
        YuvConverter converter = this.yuvConverter;
        if (converter == null) {
            Preconditions.fail("yuv");
        }

        // TextureBufferImpl runs this callback when the buffer's last reference is released; it is
        // built with this filter and the output.
        FrameCallback release = new FrameCallback(16, this, output);
        // The handler and YUV converter let consumers convert the texture to I420 on the filter's
        // thread.
        TextureBufferImpl textureBuffer = new TextureBufferImpl(width, height, type, outputTexture, matrix, frameHandler, converter, release);
        // Keeps the input's rotation and timestamp, so downstream orientation and timing do not
        // change.
        return new VideoFrame(textureBuffer, frame.getRotation(), frame.getTimestampNs());
    }
}
