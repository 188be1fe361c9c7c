package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the sign-in service's sign-in completion (not rebuilt here): a connection result code and its intent count.
 */
public final class zaa implements Parcelable {
    public static final Parcelable.Creator<zaa> CREATOR = new Parcelable.Creator<zaa>() {
        @Override
        public zaa createFromParcel(Parcel parcel) {
            return new zaa(parcel.readInt(), parcel.readInt());
        }

        @Override
        public zaa[] newArray(int size) {
            return new zaa[size];
        }
    };

    private final int connectionResultCode;
    private final int intentCount;

    public zaa(int connectionResultCode, int intentCount) {
        this.connectionResultCode = connectionResultCode;
        this.intentCount = intentCount;
    }

    public int getConnectionResultCode() {
        return connectionResultCode;
    }

    public int getIntentCount() {
        return intentCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(connectionResultCode);
        dest.writeInt(intentCount);
    }
}
