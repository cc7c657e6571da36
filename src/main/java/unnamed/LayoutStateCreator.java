/*
 * Decodes a parcel laid out as one header int for the whole object followed by fields, each with
 * its own header holding an id and a size. Each field is read into a local, and the
 * ParcelableLayoutState constructor gets all of them at the end, so a missing field keeps its
 * default of 0, null or 0f.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** Reads a ParcelableLayoutState back from the field format ParcelWriter writes; unknown field ids are skipped. */
public final class LayoutStateCreator implements Parcelable.Creator<ParcelableLayoutState> {
    public final int type;

    public LayoutStateCreator(int type) {
        this.type = type;
    }

    private static int size(Parcel parcel, int header) {
        // The high 16 bits are the size unless all of them are set, in which case the size follows
        // as its own int; header 0x00080003 gives id 3 and size 8.
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }

    @Override
    public ParcelableLayoutState createFromParcel(Parcel parcel) {
        int objectSize = size(parcel, parcel.readInt());
        int end = parcel.dataPosition() + objectSize;
        int index = 0;
        Rect bounds = null;
        float[] floats = new float[7];
        ArrayList faces = null;
        ArrayList landmarks = null;
        ClassLoader loader = LayoutStateCreator.class.getClassLoader();
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int id = header & 0xFFFF;
            int fieldSize = size(parcel, header);
            int next = parcel.dataPosition() + fieldSize;
            if (id == 1) {
                index = parcel.readInt();
            } else if (id == 2) {
                bounds = Rect.CREATOR.createFromParcel(parcel);
            } else if (id >= 3 && id <= 9) {
                floats[id - 3] = parcel.readFloat();
            } else if (id == 10) {
                faces = parcel.readArrayList(loader);
            } else if (id == 11) {
                landmarks = parcel.readArrayList(loader);
            }
            // Jumping to next after each field keeps the reader aligned, both when a known field's
            // reader consumed less than the field size and when an unknown id was skipped.
            parcel.setDataPosition(next);
        }
        parcel.setDataPosition(end);
        return new ParcelableLayoutState(index, bounds, floats[0], floats[1], floats[2], floats[3],
                floats[4], floats[5], floats[6], faces, landmarks);
    }

    @Override
    public ParcelableLayoutState[] newArray(int size) {
        return new ParcelableLayoutState[size];
    }
}
