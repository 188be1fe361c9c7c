/*
 * Creates and versions the SQLite database that holds the FEEDBACK and APP_LOG tables, and the
 * table helpers open it through this class on every call. onCreate builds both tables plus an
 * IS_SEND index on each. onUpgrade drops both tables and rebuilds them, so an upgrade discards
 * every stored row.
 */
package app.feedback.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class FeedbackDbHelper extends SQLiteOpenHelper {

    public static final Companion Companion = new Companion();
    private final Context context;
    private static final String DATABASE_NAME = "AcmeFeedback.db";
    /**
     * Raising this number runs onUpgrade on existing databases, which wipes both tables.
     */
    private static final int DATABASE_VERSION = 5;

    public FeedbackDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        if (db == null) {
            return;
        }
        db.execSQL(FeedbackTable.Companion.createTableSql());
        db.execSQL("CREATE INDEX IF NOT EXISTS IS_SEND ON FEEDBACK(IS_SEND)");
        db.execSQL(AppLogTable.Companion.createTableSql());
        // index names are schema-wide, so this one needs its own name
        db.execSQL("CREATE INDEX IF NOT EXISTS APP_LOG_IS_SEND ON APP_LOG(IS_SEND)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (db == null) {
            return;
        }
        db.execSQL(FeedbackTable.Companion.dropTableSql());
        db.execSQL(AppLogTable.Companion.dropTableSql());
        onCreate(db);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
