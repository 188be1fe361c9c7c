/*
 * Parcelable creator that rebuilds a zag from safe-parcel data. It reads field headers up to the
 * object's end, takes field 1 as a string list and field 2 as a string, and skips unknown fields.
 * Any field that is absent stays null.
 */
package signin.callbacks;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.signin.internal.zag;

import java.util.ArrayList;

import safeparcel.ParcelReader;

public final class StringListResponseCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // end marks the position where this object's data stops; the loop reads fields until it
        // reaches that position.
        int end = ParcelReader.validateObjectHeader(parcel);
        ArrayList<String> stringList = null;
        String stringValue = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header))
            {
                case 1:
                    stringList = ParcelReader.createStringList(parcel, header);
                    break;
                case 2:
                    stringValue = ParcelReader.createString(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zag(stringList, stringValue);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zag[i];
    }
}
