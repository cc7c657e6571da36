package unnamed;

import android.opengl.GLES20;

import org.webrtc.GlTextureFrameBuffer;

/** One RGBA render target that an output frame of the beauty filter is drawn into. */
public final class OutputFrame {
    public final GlTextureFrameBuffer frameBuffer = new GlTextureFrameBuffer(GLES20.GL_RGBA);
}
