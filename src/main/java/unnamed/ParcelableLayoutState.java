package unnamed;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ParcelableLayoutState extends u0 {
    public static final Parcelable.Creator<ParcelableLayoutState> CREATOR = new nc3(15);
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

    public ParcelableLayoutState(int index, Rect bounds, float minX, float minY, float maxX, float maxY, float scale, float rotation, float alpha, ArrayList arrayList, ArrayList arrayList2) {
        this.index = index;
        this.bounds = bounds;
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
        this.scale = scale;
        this.rotation = rotation;
        this.alpha = alpha;
        this.faces = arrayList;
        this.landmarks = arrayList2;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        int g = b34.g(parcel, 20293);
        b34.f(parcel, 1, 4);
        parcel.writeInt(this.index);
        b34.b(parcel, 2, this.bounds, i);
        b34.f(parcel, 3, 4);
        parcel.writeFloat(this.minX);
        b34.f(parcel, 4, 4);
        parcel.writeFloat(this.minY);
        b34.f(parcel, 5, 4);
        parcel.writeFloat(this.maxX);
        b34.f(parcel, 6, 4);
        parcel.writeFloat(this.maxY);
        b34.f(parcel, 7, 4);
        parcel.writeFloat(this.scale);
        b34.f(parcel, 8, 4);
        parcel.writeFloat(this.rotation);
        b34.f(parcel, 9, 4);
        parcel.writeFloat(this.alpha);
        b34.e(parcel, 10, this.faces);
        b34.e(parcel, 11, this.landmarks);
        b34.h(parcel, g);
    }
}
