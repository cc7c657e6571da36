package unnamed;

import android.os.Parcelable;

/** Base of the parcelable types written in b34's field format. */
public abstract class u0 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
