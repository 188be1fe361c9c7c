/*
 * A concrete callbacks receiver whose sign-in response handler ignores the value it receives.
 */
package signin.callbacks;

import com.google.android.gms.signin.internal.zak;

public class SignInCallbacksImpl extends SignInCallbacksStub {

    public SignInCallbacksImpl() {
    }

    @Override
    public void onSignInResponse(final zak zak) {

    }
}
