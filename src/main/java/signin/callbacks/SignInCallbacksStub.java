/*
 * Binder stub that turns incoming sign-in callback transactions into calls on SignInCallbacks;
 * subclasses supply the handler.
 */
package signin.callbacks;

import android.os.Parcel;

import binder.BinderStub;
import binder.ParcelCodec;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

public abstract class SignInCallbacksStub extends BinderStub implements SignInCallbacks
{
    public SignInCallbacksStub() {
        // The interface descriptor handed to BinderStub for this callback type.
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    // Only code 8 is forwarded; the other payloads are read and ignored.
    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
    {
        // Payloads are read in the order they were written; for example, code 3 reads a
        // ConnectionResult and then a zaa.
        switch (code)
        {
            case 3:
            {
                ConnectionResult connectionResult = ParcelCodec.readParcelable(data, ConnectionResult.CREATOR);
                zaa zaaResult = ParcelCodec.readParcelable(data, zaa.CREATOR);
                break;
            }
            case 4:
            case 6:
            {
                Status responseData = ParcelCodec.readParcelable(data, Status.CREATOR);
                break;
            }
            case 7:
            {
                Status responseData = ParcelCodec.readParcelable(data, Status.CREATOR);
                GoogleSignInAccount accountData = ParcelCodec.readParcelable(data, GoogleSignInAccount.CREATOR);
                break;
            }
            case 8:
            {
                zak zakResult = ParcelCodec.readParcelable(data, zak.CREATOR);
                onSignInResponse(zakResult);
                break;
            }
            case 9:
            {
                zag zagResult = ParcelCodec.readParcelable(data, zag.CREATOR);
                break;
            }
            default:
            {
                // Unknown codes return false without writing a reply, leaving them unhandled by
                // this stub.
                return false;
            }
        }
        // Handled codes write the no-exception header, so the caller's reply reads as success.
        reply.writeNoException();
        return true;
    }
}
