/*
 * Maps AppLog objects to and from rows of the APP_LOG SQLite table, with DatabaseTable supplying
 * the generic insert, query, update and delete logic from the table name, id column and column
 * list given here. The Companion helpers each open the database through FeedbackDbHelper, run one
 * table operation and close it again, so callers only pass a Context. Logs are read while unsent,
 * flagged one at a time by markAsSent, and removed in bulk by deleteSentLogs. fromCursor reads
 * columns by position, so it depends on the order returned by getColumns.
 */
package app.feedback.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import model.AppLog;

public final class AppLogTable extends DatabaseTable<AppLog> {

    public static final Companion Companion = new Companion();

    /**
     * The table name must match the one used in createTableSql and dropTableSql.
     */
    public AppLogTable(SQLiteDatabase sqLiteDatabase) {
        super("APP_LOG", sqLiteDatabase);
    }

    @Override
    protected final String getIdColumn() {
        // findById and update both build their WHERE clause on this column.
        return "ID";
    }

    @Override
    protected final String[] getColumns() {
        // Order matters: fromCursor reads index 0 as ID and index 9 as IS_SEND, so reordering here
        // without changing fromCursor mixes up fields.
        return new String[]{
                "ID",
                "APP_VERSION_NAME",
                "APP_VERSION_CODE",
                "DEVICE_MODEL",
                "DATE_TIME",
                "SYSTEM_TIME_MILLIS",
                "MESSAGE_TYPE",
                "MESSAGE",
                "APP_DATA",
                "IS_SEND"
        };
    }

    @Override
    protected final ContentValues toContentValues(AppLog entity) {
        // ID is never put, so insert and update leave it out of the written values, and update
        // targets the row through its WHERE clause instead; a null entity yields empty values.
        ContentValues cv = new ContentValues();
        if (entity != null) {
            cv.put("APP_VERSION_NAME", entity.getAppVersionName());
            cv.put("APP_VERSION_CODE", entity.getAppVersionCode());
            cv.put("DEVICE_MODEL", entity.getDeviceModel());
            cv.put("DATE_TIME", entity.getDateTime());
            cv.put("SYSTEM_TIME_MILLIS", entity.getSystemTimeMillis());
            cv.put("MESSAGE_TYPE", entity.getMessageType());
            cv.put("MESSAGE", entity.getMessage());
            cv.put("APP_DATA", entity.getAppData());
            // The boolean is stored as 1 or 0 because the column is INTEGER.
            cv.put("IS_SEND", entity.isSend() ? 1 : 0);
        }
        return cv;
    }

    @Override
    protected final AppLog fromCursor(Cursor cursor) {
        // A null cursor gives back a default AppLog with no field set.
        AppLog appLog = new AppLog();
        if (cursor != null) {
            appLog.setId(cursor.getLong(0));
            appLog.setAppVersionName(cursor.getString(1));
            appLog.setAppVersionCode(cursor.getLong(2));
            appLog.setDeviceModel(cursor.getString(3));
            appLog.setDateTime(cursor.getString(4));
            appLog.setSystemTimeMillis(cursor.getLong(5));
            appLog.setMessageType(cursor.getInt(6));
            appLog.setMessage(cursor.getString(7));
            appLog.setAppData(cursor.getString(8));
            // Only a stored 1 reads as sent; any other value reads as unsent.
            appLog.setSend(cursor.getInt(9) == 1);
        }
        return appLog;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns true only when at least one sent row was deleted, so an empty result (nothing
         * sent yet) also returns false.
         */
        public final boolean deleteSentLogs(Context context) {
            SQLiteDatabase sqLiteDatabase = new FeedbackDbHelper(context).getWritableDatabase();
            AppLogTable appLogTable = new AppLogTable(sqLiteDatabase);
            boolean deleted = appLogTable.deleteWhere("IS_SEND = 1");
            sqLiteDatabase.close();
            return deleted;
        }

        /**
         * The list is filled before the database closes; with no unsent rows it is empty rather
         * than null, since the selection is non-empty.
         */
        public final ArrayList<AppLog> getUnsentLogs(Context context) {
            SQLiteDatabase sqLiteDatabase = new FeedbackDbHelper(context).getWritableDatabase();
            AppLogTable table = new AppLogTable(sqLiteDatabase);
            ArrayList<AppLog> logRecords = table.queryWhere("IS_SEND = 0");
            sqLiteDatabase.close();
            return logRecords;
        }

        /**
         * Reads the whole row, sets the flag and writes every column back. For example, id 7 with
         * a stored row yields one updated row and true, while id 0 fails in findById and returns
         * false.
         */
        public final boolean markAsSent(Context context, long id) {
            SQLiteDatabase sqLiteDatabase = new FeedbackDbHelper(context).getWritableDatabase();
            AppLogTable table = new AppLogTable(sqLiteDatabase);
            boolean success = false;
            AppLog appLog = table.findById(id);
            if (appLog != null) {
                appLog.setSend(true);
                if (table.update(appLog) > 0) {
                    success = true;
                }
            }
            sqLiteDatabase.close();
            return success;
        }

        /**
         * Run by FeedbackDbHelper.onCreate; columns must stay in step with getColumns and
         * toContentValues, and APP_DATA is the only one that allows NULL.
         */
        public final String createTableSql() {
            return "CREATE TABLE APP_LOG" + " (" + "  ID INTEGER PRIMARY KEY NOT NULL DEFAULT (0)," + "  APP_VERSION_NAME TEXT NOT NULL DEFAULT ('')," + "  APP_VERSION_CODE INTEGER NOT NULL DEFAULT (0)," + "  DEVICE_MODEL TEXT NOT NULL DEFAULT ('')," + "  DATE_TIME TEXT NOT NULL DEFAULT ('')," + "  SYSTEM_TIME_MILLIS LONG NOT NULL DEFAULT (0)," + "  MESSAGE_TYPE INTEGER NOT NULL DEFAULT (0)," + "  MESSAGE TEXT NOT NULL DEFAULT ('')," + "  APP_DATA TEXT DEFAULT ('')," + "  IS_SEND INTEGER NOT NULL DEFAULT (0)" + "  )" + " ";
        }

        /**
         * Run by FeedbackDbHelper.onUpgrade before the table is recreated.
         */
        public final String dropTableSql() {
            return "DROP TABLE IF EXISTS APP_LOG";
        }
    }
}
