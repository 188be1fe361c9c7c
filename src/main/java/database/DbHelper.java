/*
 * Opens the statistics database and creates the stats table on first use. Companion.init sets the
 * single helper, and Companion.getInstance returns it but throws until init has run. Each init
 * call replaces the helper.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The game's statistics database. The application hands it its context at start.
 */
public final class DbHelper extends SQLiteOpenHelper {
    public static final Companion Companion = new Companion();
    private static final String DATABASE_NAME = "NumbersPuzzle.db";
    private static final int DATABASE_VERSION = 1;
    private static DbHelper instance;

    private DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(StatsTable.CREATE_TABLE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the stats table and recreates it empty, so stored totals do not
        // survive an upgrade.
        db.execSQL(new StatsTable(db).dropTableSql());
        onCreate(db);
    }

    public static final class Companion {
        private Companion() {
        }

        public final synchronized void init(Context context) {
            // Keeps the application context, so the helper never holds on to an activity.
            instance = new DbHelper(context.getApplicationContext());
        }

        public final synchronized DbHelper getInstance() {
            if (instance == null) {
                throw new IllegalStateException("DbHelper.Companion.init was not called");
            }
            return instance;
        }
    }
}
