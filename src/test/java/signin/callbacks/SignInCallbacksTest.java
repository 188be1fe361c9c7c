/*
 * Feeds SignInCallbacksImpl's binder raw transactions shaped like those a service sends: the
 * interface token, then each parcelable written by ParcelCodec. Only code 8 reaches
 * onSignInResponse, which the anonymous subclass records in responses. Other known codes must read
 * their whole payload and reply without an exception, and an unknown code must be refused. The
 * last two tests work on the parcel format itself. They round-trip a zag through its CREATOR, then
 * parse hand-built parcels to check that an unknown field is skipped and a size running past the
 * data throws ParseException.
 */
package signin.callbacks;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import binder.ParcelCodec;
import safeparcel.ParcelReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * Sign-in callbacks: transactions as the service sends them, and the string list response.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInCallbacksTest {
    /**
     * Written first into every transaction as the interface token.
     */
    private static final String DESCRIPTOR = "com.google.android.gms.signin.internal.ISignInCallbacks";
    private final List<zak> responses = new ArrayList<>();
    private final SignInCallbacksImpl callbacks = new SignInCallbacksImpl() {
        @Override
        public void onSignInResponse(zak zak) {
            responses.add(zak);
        }
    };

    /**
     * For handled codes it asserts that the whole payload was consumed and that the reply carries
     * no exception. A refused code returns false with neither check.
     */
    private boolean transact(int code, android.os.Parcelable... payload) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        for (android.os.Parcelable parcelable : payload) {
            ParcelCodec.writeParcelable(data, parcelable, 0);
        }
        try {
            boolean handled = callbacks.asBinder().transact(code, data, reply, 0);
            if (handled) {
                // Zero bytes left means the handler read exactly what was written; reading a field
                // too few or too many breaks this.
                assertEquals(0, data.dataAvail());
                // readException rethrows any exception the handler wrote into the reply, failing
                // the test.
                reply.readException();
            }
            return handled;
        } finally {
            // Both parcels are recycled even when an assertion above throws.
            data.recycle();
            reply.recycle();
        }
    }

    @Test
    public void code8DeliversTheSignInResponse() throws RemoteException {
        assertTrue(transact(8, new zak(0, "player")));
        assertEquals("player", responses.get(0).getText());
    }

    @Test
    public void theOtherCodesAreReadAndAnsweredAndUnknownOnesRefused() throws RemoteException {
        assertTrue(transact(3, new ConnectionResult(0, null), new zaa(0, "done")));
        assertTrue(transact(4, new Status(0, "ok")));
        // A null Status checks that code 6 accepts a null payload.
        assertTrue(transact(6, (Status) null));
        assertTrue(transact(7, new Status(0, "ok"), new GoogleSignInAccount(1, "a@example.com")));
        assertTrue(transact(9, new zag(List.of("scope"), "x")));
        // Code 5 is not handled, so transact returns false.
        assertFalse(transact(5));
        // None of the other codes reached onSignInResponse.
        assertTrue(responses.isEmpty());
    }

    private static Parcel written(zag value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // The position is rewound so that CREATOR reads from the start of what was written.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void theStringListResponseIsReadBackAndUnknownFieldsSkipped() {
        zag read = zag.CREATOR.createFromParcel(written(new zag(List.of("email", "profile"), "token")));
        assertEquals(List.of("email", "profile"), read.getStringList());
        assertEquals("token", read.getStringValue());

        // An object with an unknown field 5 (an int) between fields 1 and 2.
        Parcel parcel = Parcel.obtain();
        // The object header's upper half is 0xFFFF, and its byte size follows in a separate int,
        // written here as 0 and patched below.
        parcel.writeInt(0xFFFF0000 | ParcelReader.OBJECT_HEADER);
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        // Each field header packs its payload size in the upper 16 bits and its field id in the
        // lower 16: field 5 with 4 bytes, the int 77.
        parcel.writeInt((4 << 16) | 5);
        parcel.writeInt(77);
        // Fields 1 and 2 have size 0 and no payload, which is why both values read back as null.
        parcel.writeInt((0 << 16) | 1);
        parcel.writeInt((0 << 16) | 2);
        int end = parcel.dataPosition();
        // The patch goes back to the placeholder just before start and writes end minus start:
        // four ints, or 16 bytes.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(0);
        zag sparse = zag.CREATOR.createFromParcel(parcel);
        assertNull(sparse.getStringList());
        assertNull(sparse.getStringValue());
    }

    @Test
    public void aTruncatedParcelIsRefused() {
        // The header says 40 bytes follow; only one field header does.
        Parcel truncated = Parcel.obtain();
        truncated.writeInt(0xFFFF0000 | ParcelReader.OBJECT_HEADER);
        // The size claims 40 bytes, but only one 4-byte field header follows, so the parser runs
        // out of data and throws.
        truncated.writeInt(40);
        truncated.writeInt((0 << 16) | 2);
        truncated.setDataPosition(0);
        assertThrows(ParcelReader.ParseException.class, () -> zag.CREATOR.createFromParcel(truncated));
    }
}
