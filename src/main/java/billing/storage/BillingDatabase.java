/*
 * Opens the single billing database through SQLiteOpenHelper. On first use it creates the
 * pending-action table and its indexes; when the schema version rises it drops and recreates the
 * table, discarding any stored rows.
 */
package billing.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BillingDatabase extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "SyleVelBilling.db";
    private static BillingDatabase instance = null;

    private BillingDatabase(Context context) {
        super(context, DATABASE_NAME, null, 5);
    }

    /**
     * Synchronized so that concurrent first calls share one helper. The context from the first
     * call is the one kept; later contexts are ignored.
     */
    public static synchronized BillingDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new BillingDatabase(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(new PendingActionTable(db).getCreateTableSql());
        db.execSQL("CREATE INDEX IF NOT EXISTS TYPE ON PENDING_BILLING_ACTIONS(TYPE)");
        db.execSQL("CREATE INDEX IF NOT EXISTS TOKEN ON PENDING_BILLING_ACTIONS(TOKEN)");
        db.execSQL("CREATE INDEX IF NOT EXISTS PROCESSED ON PENDING_BILLING_ACTIONS(PROCESSED)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(new PendingActionTable(db).getDropTableSql());
        onCreate(db);
    }
}
