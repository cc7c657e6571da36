package unnamed;

import android.graphics.Bitmap;

/** One sticker sprite: its bitmap, the face part it sits on, and its offset and size in face units. */
public final class StickerSpec {
    public final Bitmap bitmap;
    public final FacePart part;
    public final float offset;
    public final float scale;

    public StickerSpec(Bitmap bitmap, FacePart part, float offset, float scale) {
        this.bitmap = bitmap;
        this.part = part;
        this.offset = offset;
        this.scale = scale;
    }
}
