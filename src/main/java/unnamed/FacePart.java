/*
 * Four anchors, FOREHEAD, EYES, CHEEK_L and CHEEK_R, with ordinals 0 to 3.
 */
package unnamed;

/** Where on the face a sticker sits. */
public enum FacePart {
    FOREHEAD, EYES, CHEEK_L, CHEEK_R
}
