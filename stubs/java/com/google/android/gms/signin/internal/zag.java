package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import safeparcel.ParcelReader;
import signin.callbacks.StringListResponseCreator;

/**
 * Stand-in for the sign-in service's string list response (not rebuilt here): field 1 a string
 * list, field 2 a string, written in ParcelReader's field-tagged format.
 */
public final class zag implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zag> CREATOR = new StringListResponseCreator();

    private final List<String> stringList;
    private final String stringValue;

    public zag(List<String> stringList, String stringValue) {
        this.stringList = stringList;
        this.stringValue = stringValue;
    }

    public List<String> getStringList() {
        return stringList;
    }

    public String getStringValue() {
        return stringValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int object = begin(dest, ParcelReader.OBJECT_HEADER);
        if (stringList != null) {
            int field = begin(dest, 1);
            dest.writeStringList(stringList);
            end(dest, field);
        }
        if (stringValue != null) {
            int field = begin(dest, 2);
            dest.writeString(stringValue);
            end(dest, field);
        }
        end(dest, object);
    }

    /** Writes a header whose size follows as an int, to be filled in by end(). */
    static int begin(Parcel dest, int id) {
        dest.writeInt(0xFFFF0000 | id);
        dest.writeInt(0);
        return dest.dataPosition();
    }

    static void end(Parcel dest, int start) {
        int end = dest.dataPosition();
        dest.setDataPosition(start - 4);
        dest.writeInt(end - start);
        dest.setDataPosition(end);
    }
}
