package binder;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.BiFunction;
import java.util.function.IntFunction;

/**
 * Base of the sign-in service's small stand-in parcelables (the service is not rebuilt here): a
 * code and a text, written in that order.
 */
public abstract class SimpleParcelable implements Parcelable {
    private final int code;
    private final String text;

    protected SimpleParcelable(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The service's own parcelables tag every field with a header, as zag does; this base
        // writes code and text bare.
        dest.writeInt(code);
        dest.writeString(text);
    }

    protected static <T> Parcelable.Creator<T> creator(BiFunction<Integer, String, T> constructor, IntFunction<T[]> arrays) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel parcel) {
                return constructor.apply(parcel.readInt(), parcel.readString());
            }

            @Override
            public T[] newArray(int size) {
                return arrays.apply(size);
            }
        };
    }
}
