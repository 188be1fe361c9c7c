/*
 * Binder interface whose one callback receives a zak sign-in response.
 */
package signin.callbacks;

import android.os.IInterface;

import com.google.android.gms.signin.internal.zak;

public interface SignInCallbacks extends IInterface {
    void onSignInResponse(zak zakResult);
}
