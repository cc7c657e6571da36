/*
 * Reports no special contents (0) for every subclass; writing is left to subclasses.
 */
package unnamed;

import android.os.Parcelable;

/** Base of the parcelable types written in ParcelWriter's field format. */
public abstract class FieldParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
