package com.google.android.gms.auth.api.signin;

import android.os.Parcelable;

import binder.SimpleParcelable;

/**
 * Stand-in for the sign-in service's signed-in account (not rebuilt here): an id (the code) and an e-mail.
 */
public final class GoogleSignInAccount extends SimpleParcelable {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = creator(GoogleSignInAccount::new, GoogleSignInAccount[]::new);

    public GoogleSignInAccount(int code, String text) {
        super(code, text);
    }
}
