package app.storage;

import android.content.Context;

/**
 * Names the event database of an app.
 */
public final class f_2 {
    private f_2() {
    }

    public static String b(Context context) {
        return context.getPackageName() + ".events.db";
    }
}
