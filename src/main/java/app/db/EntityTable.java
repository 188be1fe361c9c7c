/*
 * Generic base for one SQLite table: subclasses supply the columns, a row reader and a
 * ContentValues converter, and the final methods build counts, loads, inserts, updates and deletes
 * from them. Cursors are closed in finally blocks even when reading throws. Each write opens its
 * own transaction and marks it successful only when its result passes a check.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

abstract public class EntityTable<T> {

    public static final Companion Companion = new Companion(null);

    public EntityTable(String tableName, SQLiteDatabase db) {
        Intrinsics.checkNotNull(tableName, "tableName");
        Intrinsics.checkNotNull(db, "db");
        mTableName = tableName;
        mDatabase = db;
    }

    /**
     * Builds the COUNT query by concatenation, so the condition goes in as raw SQL after WHERE,
     * and null counts every row. Returns -1 only if the cursor has no first row.
     */
    private long countMatching(String matching) {
        String sql = "SELECT COUNT(*) FROM " + mTableName;
        if (matching != null)
            sql += " WHERE " + matching;
        Cursor cursor = mDatabase.rawQuery(sql, null);
        Throwable failure = null;
        try {
            if (cursor.moveToFirst())
                return cursor.getLong(0);
        } catch (Throwable e) {
            failure = e;
            throw e;
        } finally {
            CloseableKt.closeFinally(cursor, failure);
        }
        return -1;
    }

    private final String mTableName;
    private final SQLiteDatabase mDatabase;
    /**
     * Null until setOrderBy is called, and only loadMatching reads it, so findFirst ignores it.
     */
    private String mOrderBy;

    protected abstract String[] getColumns();
    protected abstract T readRow(Cursor cursor);
    protected abstract ContentValues toContentValues(T item);

    /**
     * A null selection loads every row, and readRow maps each row in cursor order.
     */
    private List<T> loadMatching(String selection) {
        List<T> items = new ArrayList<>();
        Cursor cursor = mDatabase.query(mTableName,
                getColumns(), selection, null, null, null, mOrderBy);
        Throwable failure = null;
        try {
            while (cursor.moveToNext()) {
                T item = readRow(cursor);
                items.add(item);
            }
        } catch (Throwable e) {
            failure = e;
            throw e;
        } finally {
            CloseableKt.closeFinally(cursor, failure);
        }
        return items;
    }

    public final int deleteAll() {
        mDatabase.beginTransaction();
        // The where clause "1" is always true, so delete removes every row and returns their
        // count. With no rows, rv is 0 and the transaction ends without being marked successful.
        int rv = mDatabase.delete(mTableName, "1", null);
        if (rv > 0 && mDatabase.inTransaction())
            mDatabase.setTransactionSuccessful();
        if (mDatabase.inTransaction())
            mDatabase.endTransaction();
        return rv;
    }

    public final long count() {
        return countMatching(null);
    }

    public final long countWhere(String condition) {
        Intrinsics.checkNotNull(condition, "condition");
        return countMatching(condition);
    }

    public String dropTableSql() {
        return "DROP TABLE IF EXISTS " + mTableName;
    }

    public final boolean exists() {
        return count() > 0;
    }

    // Return rowid or -1 on failure.
    public final long insert(T item) {
        mDatabase.beginTransaction();
        // insert returns -1 when the row cannot be written, which leaves the transaction unmarked,
        // so endTransaction rolls it back.
        long row_id = mDatabase.insert(mTableName, null, toContentValues(item));
        if (row_id >= 0 && mDatabase.inTransaction())
            mDatabase.setTransactionSuccessful();
        if (mDatabase.inTransaction())
            mDatabase.endTransaction();
        return row_id;
    }

    public final List<T> loadAll() {
        return loadMatching(null);
    }

    public final T findFirst(String condition) {
        Intrinsics.checkNotNull(condition, "condition");
        // An empty condition returns null without querying, while the check above rejects a null
        // one.
        if (condition.length() == 0)
            return null;
        Cursor cursor = mDatabase.query(mTableName, getColumns(), condition, null, null, null, null);
        Throwable failure = null;
        try {
            if (cursor.moveToFirst()) {
                return readRow(cursor);
            }
        } catch (Throwable e) {
            failure = e;
            throw e;
        } finally {
            CloseableKt.closeFinally(cursor, failure);
        }
        return null;
    }

    public final void setOrderBy(String orderBy) {
        mOrderBy = orderBy;
    }

    // Return the number of rows affected.
    public final int update(T item, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNull(selection, "selection");
        Intrinsics.checkNotNull(selectionArgs, "selectionArgs");
        // Returns -1 without touching the table unless there is a non-empty selection and at least
        // one argument, so an empty selection cannot update every row.
        if (selection.length() == 0 || selectionArgs.length == 0)
            return -1;
        mDatabase.beginTransaction();
        int rv = mDatabase.update(mTableName, toContentValues(item), selection, selectionArgs);
        // Unlike deleteAll, an rv of 0 still commits, because no matching rows is not treated as a
        // failure.
        if (rv >= 0 && mDatabase.inTransaction())
            mDatabase.setTransactionSuccessful();
        if (mDatabase.inTransaction())
            mDatabase.endTransaction();
        return rv;
    }

    // [Companion]
    public static final class
            Companion
    {
        /**
         * Holds no state or members, and the public constructor that takes the marker delegates
         * here.
         */
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
