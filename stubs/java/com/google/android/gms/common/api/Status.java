package com.google.android.gms.common.api;

import android.os.Parcelable;

import binder.SimpleParcelable;

/**
 * Stand-in for the sign-in service's call status (not rebuilt here): a status code and a message.
 */
public final class Status extends SimpleParcelable {
    public static final Parcelable.Creator<Status> CREATOR = creator(Status::new, Status[]::new);

    public Status(int code, String text) {
        super(code, text);
    }
}
