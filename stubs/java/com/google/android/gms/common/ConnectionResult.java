package com.google.android.gms.common;

import android.os.Parcelable;

import binder.SimpleParcelable;

/**
 * Stand-in for the sign-in service's connection result (not rebuilt here): an error code and a message.
 */
public final class ConnectionResult extends SimpleParcelable {
    public static final Parcelable.Creator<ConnectionResult> CREATOR = creator(ConnectionResult::new, ConnectionResult[]::new);

    public ConnectionResult(int code, String text) {
        super(code, text);
    }
}
