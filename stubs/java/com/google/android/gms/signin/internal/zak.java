package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the sign-in service's sign-in response (not rebuilt here): a connection result code and the account name.
 */
public final class zak implements Parcelable {
    public static final Parcelable.Creator<zak> CREATOR = new Parcelable.Creator<zak>() {
        @Override
        public zak createFromParcel(Parcel parcel) {
            return new zak(parcel.readInt(), parcel.readString());
        }

        @Override
        public zak[] newArray(int size) {
            return new zak[size];
        }
    };

    private final int connectionResultCode;
    private final String accountName;

    public zak(int connectionResultCode, String accountName) {
        this.connectionResultCode = connectionResultCode;
        this.accountName = accountName;
    }

    public int getConnectionResultCode() {
        return connectionResultCode;
    }

    public String getAccountName() {
        return accountName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(connectionResultCode);
        dest.writeString(accountName);
    }
}
