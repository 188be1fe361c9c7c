/*
 * Derives the event database file name by appending ".events.db" to the package name, so package
 * a.b gives a.b.events.db.
 */
package app.storage;

import android.content.Context;

/**
 * Names the event database of an app.
 */
public final class EventDatabaseName {
    private EventDatabaseName() {
    }

    public static String of(Context context) {
        return context.getPackageName() + ".events.db";
    }
}
