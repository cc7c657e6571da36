/*
 * An immutable bundle of thirteen beauty settings that FrameDrawTask passes whole to applyBeauty,
 * so one frame is drawn with one consistent set. hasExtraEffects tells whether any face-bound
 * effect is on.
 */
package unnamed;

/** One complete set of beauty settings; never changed once built. */
public final class BeautyParams {
    public final float smoothAmt;
    public final float whiten;
    public final float rosy;
    public final float sharpen;
    public final int preset;
    public final float strength;
    public final int effect;
    public final float lipAmt;
    public final int lipIndex;
    public final float blushAmt;
    public final float eyeAmt;
    public final float fairAmt;
    public final int stickerType;

    public BeautyParams(float smoothAmt, float whiten, float rosy, float sharpen, int preset, float strength, int effect,
            float lipAmt, int lipIndex, float blushAmt, float eyeAmt, float fairAmt, int stickerType) {
        this.smoothAmt = smoothAmt;
        this.whiten = whiten;
        this.rosy = rosy;
        this.sharpen = sharpen;
        this.preset = preset;
        this.strength = strength;
        this.effect = effect;
        this.lipAmt = lipAmt;
        this.lipIndex = lipIndex;
        this.blushAmt = blushAmt;
        this.eyeAmt = eyeAmt;
        this.fairAmt = fairAmt;
        this.stickerType = stickerType;
    }

    /** True when an effect that needs the face is on: lips, blush, eyes or fair at 0.01 or more, or a sticker. */
    public boolean hasExtraEffects() {
        // The 0.01 threshold treats tiny amounts as off: lipAmt 0.005, with every other amount
        // below 0.01 and stickerType 0, gives false, while lipAmt 0.6 alone gives true. Smoothing,
        // whitening, rosy and sharpen never count here.
        return lipAmt >= 0.01f || blushAmt >= 0.01f || eyeAmt >= 0.01f || fairAmt >= 0.01f || stickerType != 0;
    }
}
