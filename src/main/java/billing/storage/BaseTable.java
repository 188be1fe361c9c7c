/*
 * Generic SQLite table helper: subclasses supply the columns, the primary key column and the
 * mapping between a record and a row, and the methods here run counts, inserts, queries and
 * updates on the shared database handle. Filters are raw SQL WHERE text built by the caller. Each
 * write runs in its own transaction, which is committed only when the database reports a written
 * row. On update, a record's getTimestamp value serves as its primary key.
 */
package billing.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import billing.TimestampedRecord;

public abstract class BaseTable<T extends TimestampedRecord> {
    private final String tableName;
    protected final SQLiteDatabase database;
    private String orderBy;

    protected BaseTable(String tableName, SQLiteDatabase database) {
        this.tableName = tableName;
        this.database = database;
    }

    protected abstract T fromCursor(Cursor cursor);

    protected abstract ContentValues toContentValues(T record);

    /**
     * Returns the COUNT(*) for the filter. It returns 0 without querying when the filter is empty,
     * and -1 if the query yields no row.
     */
    public int count(String where) {
        int result;
        if (where.length() > 0) {
            Cursor cursor = this.database.rawQuery("SELECT COUNT(*) FROM " + this.tableName + " WHERE " + where, null);
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0);
                closeCursor(cursor);
                return result;
            }
            closeCursor(cursor);
            return -1;
        }
        return 0;
    }

    private void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    protected abstract String[] getColumns();

    protected abstract String getPrimaryKeyColumn();

    public String getDropTableSql() {
        return "DROP TABLE IF EXISTS " + this.tableName;
    }

    public String getTableName() {
        return this.tableName;
    }

    public long insert(T record) {
        this.database.beginTransaction();
        // SQLiteDatabase.insert returns the new row id, or -1 on failure. Ending the transaction
        // without marking it successful rolls the insert back.
        long sql = (int) this.database.insert(this.tableName, null, toContentValues(record));
        if (sql <= 0) {
            if (this.database.inTransaction()) {
                this.database.endTransaction();
            }
            return 0;
        }
        if (this.database.inTransaction()) {
            this.database.setTransactionSuccessful();
            this.database.endTransaction();
        }
        return sql;
    }

    /**
     * Returns null, not an empty list, for an empty filter. Matching rows are mapped through
     * fromCursor in cursor order.
     */
    public ArrayList<T> queryAll(String where) {
        if (where.length() <= 0) {
            return null;
        }
        ArrayList<T> result = new ArrayList<>();
        Cursor cursor = this.database.query(this.tableName, getColumns(), where, null, null, null, this.orderBy);
        while (cursor.moveToNext()) {
            result.add(fromCursor(cursor));
        }
        closeCursor(cursor);
        return result;
    }

    /**
     * Returns the first matching row, or null when nothing matches or the filter is empty.
     */
    public T queryFirst(String where) {
        T result;
        if (where.length() > 0) {
            Cursor cursor = this.database.query(this.tableName, getColumns(), where, null, null, null, null);
            if (cursor.moveToFirst()) {
                result = fromCursor(cursor);
                closeCursor(cursor);
                return result;
            }
            closeCursor(cursor);
            return null;
        }
        return null;
    }

    /**
     * Updates the row whose primary key equals the record's timestamp. Returns -1 without touching
     * the database when that value is zero or negative. Returns 0, after rolling the transaction
     * back, when no row matched. Otherwise returns the number of rows changed.
     */
    public int update(T entity) {
        long id = entity.getTimestamp();
        if (id <= 0) {
            return -1;
        }
        String where = getPrimaryKeyColumn() + " = ?";
        String[] whereArgs = {String.valueOf(id)};
        this.database.beginTransaction();
        int count = this.database.update(getTableName(), toContentValues(entity), where, whereArgs);
        if (count <= 0) {
            if (this.database.inTransaction()) {
                this.database.endTransaction();
            }
            return 0;
        }
        this.database.setTransactionSuccessful();
        this.database.endTransaction();
        return count;
    }
}
