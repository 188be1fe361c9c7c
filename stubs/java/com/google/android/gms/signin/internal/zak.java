package com.google.android.gms.signin.internal;

import android.os.Parcelable;

import binder.SimpleParcelable;

/**
 * Stand-in for the sign-in service's sign-in response (not rebuilt here): a connection result code and the account name.
 */
public final class zak extends SimpleParcelable {
    public static final Parcelable.Creator<zak> CREATOR = creator(zak::new, zak[]::new);

    public zak(int code, String text) {
        super(code, text);
    }
}
