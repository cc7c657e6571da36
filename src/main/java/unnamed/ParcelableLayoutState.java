/*
 * Writes a layout snapshot into a Parcel as numbered fields: an index, bounds, four extent floats,
 * scale, rotation, alpha and two lists. writeToParcel opens an object header, writes each field
 * under its own id, then passes the start position it got back to finishObjectHeader.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ParcelableLayoutState extends FieldParcelable {
    public static final Parcelable.Creator<ParcelableLayoutState> CREATOR = new LayoutStateCreator(15);
    public final int index;
    public final Rect bounds;
    public final float minX;
    public final float minY;
    public final float maxX;
    public final float maxY;
    public final float scale;
    public final float rotation;
    public final float alpha;
    public final List faces;
    public final List landmarks;

    public ParcelableLayoutState(int index, Rect bounds, float minX, float minY, float maxX, float maxY, float scale, float rotation, float alpha, ArrayList faces, ArrayList landmarks) {
        this.index = index;
        this.bounds = bounds;
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
        this.scale = scale;
        this.rotation = rotation;
        this.alpha = alpha;
        this.faces = faces;
        this.landmarks = landmarks;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Each 4-byte int or float field is preceded by a header with its id and size 4; ids 1 to
        // 11 follow declaration order, so renumbering changes the written layout.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.index);
        ParcelWriter.writeParcelable(parcel, 2, this.bounds, flags);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeFloat(this.minX);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeFloat(this.minY);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeFloat(this.maxX);
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeFloat(this.maxY);
        ParcelWriter.writeHeader(parcel, 7, 4);
        parcel.writeFloat(this.scale);
        ParcelWriter.writeHeader(parcel, 8, 4);
        parcel.writeFloat(this.rotation);
        ParcelWriter.writeHeader(parcel, 9, 4);
        parcel.writeFloat(this.alpha);
        // Bounds and the two lists go through ParcelWriter helpers that take the field id
        // directly.
        ParcelWriter.writeList(parcel, 10, this.faces);
        ParcelWriter.writeList(parcel, 11, this.landmarks);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
