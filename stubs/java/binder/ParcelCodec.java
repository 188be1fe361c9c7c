package binder;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the sign-in service's parcel helpers (not rebuilt here): a parcelable is written
 * as a flag (0 for null, 1 otherwise) followed by its fields.
 */
public final class ParcelCodec {
    private ParcelCodec() {
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }

    public static void writeParcelable(Parcel parcel, Parcelable value, int flags) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, flags);
    }
}
