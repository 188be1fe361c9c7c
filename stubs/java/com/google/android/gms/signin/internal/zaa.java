package com.google.android.gms.signin.internal;

import android.os.Parcelable;

import binder.SimpleParcelable;

/**
 * Stand-in for the sign-in service's sign-in completion (not rebuilt here): a connection result code and a message.
 */
public final class zaa extends SimpleParcelable {
    public static final Parcelable.Creator<zaa> CREATOR = creator(zaa::new, zaa[]::new);

    public zaa(int code, String text) {
        super(code, text);
    }
}
