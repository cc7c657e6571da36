/*
 * Everything is computed once in the constructor from groups 1, 2 and 3. mapFloat averages each
 * group and scales the average to pixels: groups 1 and 2 give the eye centres, group 3 the mouth
 * centre. All fields are final, so a new frame size needs a new mapper.
 */
package unnamed;

/**
 * Maps a face's normalised landmarks to pixels of a width x height frame, with the face's size
 * (the distance between the eye centres), its centre between the eyes and its up axis (the unit
 * vector from the mouth towards that centre).
 */
public final class FaceMapper {
    public final FaceLandmarks landmarks;
    public final int width;
    public final int height;
    public final float scale;
    public final float offsetX;
    public final float offsetY;
    public final float scaleX;
    public final float scaleY;

    public FaceMapper(FaceLandmarks landmarks, int width, int height) {
        this.landmarks = landmarks;
        this.width = width;
        this.height = height;
        float[][] points = landmarks.points;
        Pair leftEye = mapFloat(points[1]);
        Pair rightEye = mapFloat(points[2]);
        Pair mouth = mapFloat(points[3]);
        float leftX = (Float) leftEye.first;
        float leftY = (Float) leftEye.second;
        float rightX = (Float) rightEye.first;
        float rightY = (Float) rightEye.second;
        this.scale = (float) Math.hypot(rightX - leftX, rightY - leftY);
        this.offsetX = (leftX + rightX) / 2f;
        this.offsetY = (leftY + rightY) / 2f;
        float upX = offsetX - (Float) mouth.first;
        float upY = offsetY - (Float) mouth.second;
        float length = (float) Math.hypot(upX, upY);
        this.scaleX = upX / length;
        // Example at 384x216 with eye centres (0.4, 0.4) and (0.6, 0.4) and mouth (0.5, 0.7):
        // scale is 76.8, the centre is (192, 86.4) and up is (0, -64.8), so scaleX is 0 and scaleY
        // is -1, pointing up the image. If the mouth centre equals the eye midpoint, length is 0
        // and both become NaN.
        this.scaleY = upY / length;
    }

    /** A normalised point in pixels. */
    public Pair mapPoint(float x, float y) {
        return new Pair(x * width, y * height);
    }

    /** The centre of the x,y pairs, in pixels. */
    public Pair mapFloat(float[] xy) {
        // An odd trailing value is ignored; an empty array gives count 0 and a NaN centre.
        int count = xy.length / 2;
        float sumX = 0f;
        float sumY = 0f;
        for (int i = 0; i < count; i++) {
            sumX += xy[i * 2];
            sumY += xy[i * 2 + 1];
        }
        return mapPoint(sumX / count, sumY / count);
    }
}
