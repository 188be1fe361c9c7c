/*
 * Stores pending billing actions, one row per action keyed by an integer ID. Each row holds the
 * action type as its enum ordinal, a token, error details and a processed flag. Finders build SQL
 * filters with the token's quotes doubled and pass them to the base table's query and count
 * methods. upsert and markProcessed read a row by token and write it back through update, which
 * keys on the ID that fromCursor places in the record's timestamp.
 */
package billing.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Locale;

import billing.PendingBillingAction;

public class PendingActionTable extends BaseTable<PendingBillingAction> {

    public PendingActionTable(SQLiteDatabase database) {
        super("PENDING_BILLING_ACTIONS", database);
    }

    @Override
    protected String getPrimaryKeyColumn() {
        return "ID";
    }

    @Override
    protected String[] getColumns() {
        // The order must match the indexes read in fromCursor.
        return new String[]{"ID", "TYPE", "TOKEN", "ERROR_CODE", "ERROR_MESSAGE", "PROCESSED"};
    }

    @Override
    protected PendingBillingAction fromCursor(Cursor cursor) {
        PendingBillingAction action = new PendingBillingAction();
        action.setTimestamp(cursor.getInt(0));
        // Stored ordinals are indexes into ActionType.values(), so reordering the enum changes
        // what saved rows mean. A value outside the enum's range throws.
        action.setType(PendingBillingAction.ActionType.values()[cursor.getInt(1)]);
        action.setToken(cursor.getString(2));
        action.setErrorCode(cursor.getInt(3));
        action.setErrorMessage(cursor.getString(4));
        action.setProcessed(cursor.getInt(5) == 1);
        return action;
    }

    @Override
    protected ContentValues toContentValues(PendingBillingAction action) {
        // ID is never written, so update never changes a row's key.
        ContentValues values = new ContentValues();
        values.put("TYPE", action.getType().ordinal());
        values.put("TOKEN", action.getToken());
        values.put("ERROR_CODE", action.getErrorCode());
        values.put("ERROR_MESSAGE", action.getErrorMessage());
        values.put("PROCESSED", action.isProcessed() ? 1 : 0);
        return values;
    }

    // Doubles single quotes so the value can sit inside a quoted SQL literal.
    private static String escapeQuotes(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public PendingBillingAction findUnprocessedByToken(String token) {
        // For token ab'c the filter becomes TOKEN = 'ab''c' AND PROCESSED = 0. A null token
        // appears as the text null.
        String where = String.format(Locale.US, "%s = '%s' AND %s = %d", "TOKEN", escapeQuotes(token), "PROCESSED", 0);
        return queryFirst(where);
    }

    public String getCreateTableSql() {
        return String.format(Locale.US,
                "CREATE TABLE %s (  %s INTEGER PRIMARY KEY NOT NULL DEFAULT (0),  %s INTEGER NOT NULL DEFAULT (0),  %s TEXT NOT NULL DEFAULT ('')," +
                        "   %s INTEGER NOT NULL DEFAULT (0),  %s TEXT NOT NULL DEFAULT ('')," +
                        "  %s INTEGER NOT NULL DEFAULT (0)  ) ",
                "PENDING_BILLING_ACTIONS", "ID", "TYPE", "TOKEN", "ERROR_CODE", "ERROR_MESSAGE", "PROCESSED");
    }

    public ArrayList<PendingBillingAction> findUnprocessedByType(PendingBillingAction.ActionType type) {
        String where = String.format(Locale.US, "%s = %d AND %s = %d", "TYPE", type.ordinal(), "PROCESSED", 0);
        return queryAll(where);
    }

    public boolean hasUnprocessed() {
        String where = String.format(Locale.US, "%s = %d", "PROCESSED", 0);
        return count(where) > 0;
    }

    /**
     * Matches any row with the token, processed or not. An existing row only has its processed
     * flag reset and keeps its stored type and error fields; the passed action is not written in
     * that case. Returns the update count or the new row id, 0 when the write fails, or -1 when
     * the stored ID is not positive.
     */
    public long upsert(PendingBillingAction action) {
        long result;
        String where = String.format(Locale.US, "%s = '%s'", "TOKEN", escapeQuotes(action.getToken()));
        PendingBillingAction existing = queryFirst(where);
        if (existing != null) {
            existing.setProcessed(false);
            result = update(existing);
        } else {
            action.setProcessed(false);
            result = insert(action);
        }
        return result;
    }

    /**
     * Returns true only when a row with the token exists and the update changed it.
     */
    public boolean markProcessed(String token) {
        Object[] filter = new Object[]{"TOKEN", escapeQuotes(token)};
        String where = String.format(Locale.US, "%s = '%s'", filter);
        PendingBillingAction action = queryFirst(where);
        boolean result = false;
        if (action != null) {
            action.setProcessed(true);
            if (update(action) > 0) {
                result = true;
            }
        }
        return result;
    }
}
