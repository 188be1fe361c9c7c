/*
 * Maps Feedback objects to and from FEEDBACK rows, with DatabaseTable handling the SQL and
 * transactions. The Companion helpers each open the database via FeedbackDbHelper, run one
 * operation and close it. saveFeedback stores an item as unsent, getUnsentFeedback returns rows
 * with IS_SEND 0, markAsSent flips one row, and deleteSentFeedback removes every sent row.
 * fromCursor reads columns by position, so it depends on the order returned by getColumns.
 */
package app.feedback.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import model.Feedback;

public final class FeedbackTable extends DatabaseTable<Feedback> {

    /**
     * A single shared instance lets callers reach the helpers without building a table themselves.
     */
    public static final Companion Companion = new Companion();

    public FeedbackTable(SQLiteDatabase sqLiteDatabase) {
        // The table name must match the one used in createTableSql and dropTableSql.
        super("FEEDBACK", sqLiteDatabase);
    }

    @Override
    protected final String getIdColumn() {
        // findById and update both build their WHERE clause on this column.
        return "ID";
    }

    @Override
    protected final String[] getColumns() {
        // The positions here drive fromCursor: index 2 is the rating, read as a float, and index
        // 16 is IS_SEND.
        return new String[]{"ID", "FEEDBACK_EMAIL", "FEEDBACK_RATING", "FEEDBACK_TEXT", "APP_NAME", "APP_VERSION_NAME",
                "APP_VERSION_CODE", "DEVICE_MODEL", "DEVICE_OS", "DEVICE_OS_VERSION", "DEVICE_SDK", "DEVICE_DPI",
                "DEVICE_SCREEN_WIDTH", "DEVICE_SCREEN_HEIGHT", "DEVICE_LOCALE", "DEVICE_ROOT", "IS_SEND"};
    }

    @Override
    protected final ContentValues toContentValues(Feedback entity) {
        ContentValues cv = new ContentValues();
        // ID is never put, so insert and update leave it out of the written values; a null entity
        // yields empty values.
        if (entity != null) {
            cv.put("FEEDBACK_EMAIL", entity.getFeedbackEmail());

            // Stored in a REAL column, matching the getFloat read in fromCursor.
            cv.put("FEEDBACK_RATING", entity.getFeedbackRating());

            cv.put("FEEDBACK_TEXT", entity.getFeedbackText());

            cv.put("APP_NAME", entity.getAppName());
            cv.put("APP_VERSION_NAME", entity.getAppVersionName());
            cv.put("APP_VERSION_CODE", entity.getAppVersionCode());

            cv.put("DEVICE_MODEL", entity.getDeviceModel());
            cv.put("DEVICE_OS", entity.getDeviceOs());
            cv.put("DEVICE_OS_VERSION", entity.getDeviceOsVersion());
            cv.put("DEVICE_SDK", entity.getDeviceSdk());
            cv.put("DEVICE_DPI", entity.getDeviceDpi());
            cv.put("DEVICE_SCREEN_WIDTH", entity.getDeviceScreenWidth());
            cv.put("DEVICE_SCREEN_HEIGHT", entity.getDeviceScreenHeight());
            cv.put("DEVICE_LOCALE", entity.getDeviceLocale());
            cv.put("DEVICE_ROOT", entity.getDeviceRoot());

            // The boolean is stored as 1 or 0 because the column is INTEGER.
            cv.put("IS_SEND", entity.isSend() ? 1 : 0);
        }
        return cv;
    }

    @Override
    protected final Feedback fromCursor(Cursor cursor) {
        // A null cursor gives back a default Feedback with no field set.
        Feedback feedback = new Feedback();
        if (cursor != null) {
            feedback.setId(cursor.getLong(0));
            feedback.setFeedbackEmail(cursor.getString(1));
            feedback.setFeedbackRating(cursor.getFloat(2));
            feedback.setFeedbackText(cursor.getString(3));
            feedback.setAppName(cursor.getString(4));
            feedback.setAppVersionName(cursor.getString(5));
            feedback.setAppVersionCode(cursor.getLong(6));
            feedback.setDeviceModel(cursor.getString(7));
            feedback.setDeviceOs(cursor.getString(8));
            feedback.setDeviceOsVersion(cursor.getString(9));
            feedback.setDeviceSdk(cursor.getString(10));
            feedback.setDeviceDpi(cursor.getInt(11));
            feedback.setDeviceScreenWidth(cursor.getInt(12));
            feedback.setDeviceScreenHeight(cursor.getInt(13));
            feedback.setDeviceLocale(cursor.getString(14));
            // DEVICE_ROOT stays a raw int, unlike IS_SEND, which is turned into a boolean below.
            feedback.setDeviceRoot(cursor.getInt(15));
            // Only a stored 1 reads as sent; any other value reads as unsent.
            feedback.setSend(cursor.getInt(16) == 1);
        }
        return feedback;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the new row id, or 0 when the insert fails, since DatabaseTable.insert maps any
         * id of 0 or less to 0; the id is not written back onto feedbackItem.
         */
        public final long saveFeedback(Context context, Feedback feedbackItem) {
            SQLiteDatabase sqLiteDatabase = new FeedbackDbHelper(context).getWritableDatabase();
            FeedbackTable feedbackTable = new FeedbackTable(sqLiteDatabase);
            // Forces the caller's object to unsent so that every saved row is picked up by
            // getUnsentFeedback, even if it arrived flagged as sent.
            feedbackItem.setSend(false);
            long insertedId = feedbackTable.insert(feedbackItem);
            sqLiteDatabase.close();
            return insertedId;
        }

        /**
         * The list is filled before the database closes; with no unsent rows it is empty rather
         * than null, since the selection is non-empty.
         */
        public final ArrayList<Feedback> getUnsentFeedback(Context context) {
            SQLiteDatabase sqLiteDatabase = new FeedbackDbHelper(context).getWritableDatabase();
            FeedbackTable feedbackTable = new FeedbackTable(sqLiteDatabase);
            ArrayList<Feedback> feedbackRecords = feedbackTable.queryWhere("IS_SEND = 0");
            sqLiteDatabase.close();
            return feedbackRecords;
        }

        /**
         * Reads the whole row, sets the flag and writes every column back. For example, an
         * existing id 3 updates one row and returns true, while id 0 or an id with no stored row
         * returns false.
         */
        public final boolean markAsSent(Context context, long id) {
            SQLiteDatabase sqLiteDatabase = new FeedbackDbHelper(context).getWritableDatabase();
            FeedbackTable feedbackTable = new FeedbackTable(sqLiteDatabase);
            boolean success = false;
            Feedback feedbackRecord = feedbackTable.findById(id);
            if (feedbackRecord != null) {
                feedbackRecord.setSend(true);
                if (feedbackTable.update(feedbackRecord) > 0) {
                    success = true;
                }
            }
            sqLiteDatabase.close();
            return success;
        }

        /**
         * Returns false when no sent rows exist, which is a normal outcome rather than an error:
         * the delete counts zero rows and the transaction ends without being committed.
         */
        public final boolean deleteSentFeedback(Context context) {
            SQLiteDatabase sqLiteDatabase = new FeedbackDbHelper(context).getWritableDatabase();
            FeedbackTable feedbackTable = new FeedbackTable(sqLiteDatabase);
            boolean is_deleted = feedbackTable.deleteWhere("IS_SEND = 1");
            sqLiteDatabase.close();
            return is_deleted;
        }

        public final String createTableSql() {
            // Run by FeedbackDbHelper.onCreate; the columns must stay in step with getColumns and
            // toContentValues, and every one is NOT NULL, so a null string value makes the insert
            // fail.
            return "CREATE TABLE FEEDBACK" + " (" + "  ID INTEGER PRIMARY KEY NOT NULL DEFAULT (0)," + "  FEEDBACK_EMAIL TEXT NOT NULL DEFAULT ('')," + "  FEEDBACK_RATING REAL NOT NULL DEFAULT(0)," + "  FEEDBACK_TEXT TEXT NOT NULL DEFAULT ('')," + "  APP_NAME TEXT NOT NULL DEFAULT ('')," + "  APP_VERSION_NAME TEXT NOT NULL DEFAULT ('')," + "  APP_VERSION_CODE INTEGER NOT NULL DEFAULT (0)," + "  DEVICE_MODEL TEXT NOT NULL DEFAULT ('')," + "  DEVICE_OS TEXT NOT NULL DEFAULT ('')," + "  DEVICE_OS_VERSION TEXT NOT NULL DEFAULT ('')," + "  DEVICE_SDK TEXT NOT NULL DEFAULT ('')," + "  DEVICE_DPI INTEGER NOT NULL DEFAULT (0)," + "  DEVICE_SCREEN_WIDTH INTEGER NOT NULL DEFAULT (0)," + "  DEVICE_SCREEN_HEIGHT INTEGER NOT NULL DEFAULT (0)," + "  DEVICE_LOCALE TEXT NOT NULL DEFAULT ('')," + "  DEVICE_ROOT INTEGER NOT NULL DEFAULT (0)," + "  IS_SEND INTEGER NOT NULL DEFAULT (0)" + "  )" + " ";
        }

        public final String dropTableSql() {
            // Run by FeedbackDbHelper.onUpgrade before the table is recreated.
            return "DROP TABLE IF EXISTS FEEDBACK";
        }
    }
}
