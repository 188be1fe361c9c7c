package app.feedback.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Subclasses supply the table's columns, id column and row mapping. Every method works on the
 * database passed in and never closes it.
 */
public abstract class DatabaseTable<T extends Entity> {

    private final String tableName;
    protected final SQLiteDatabase database;
    /**
     * This stays null unless assigned, so queryWhere adds no ORDER BY and row order is up to
     * SQLite.
     */
    private String orderBy = null;

    protected abstract T fromCursor(Cursor cursor);

    protected abstract String[] getColumns();

    protected abstract String getIdColumn();

    protected abstract ContentValues toContentValues(T entity);

    protected DatabaseTable(String tableName, SQLiteDatabase database) {
        this.tableName = tableName;
        this.database = database;
    }

    /**
     * Insert entity to database
     *
     * @param entity Entity record to be saved into db
     * @return if value is <= 0, inserted failed else success
     */
    public long insert(T entity) {
        database.beginTransaction();
        long id = database.insert(tableName, null, toContentValues(entity));
        // SQLiteDatabase.insert returns -1 on failure. Ending the transaction without marking it
        // successful rolls it back, and 0 is returned instead.
        if (id <= 0) {
            if (database.inTransaction()) {
                database.endTransaction();
            }
            return 0;
        }
        if (database.inTransaction()) {
            database.setTransactionSuccessful();
            database.endTransaction();
        }
        return id;
    }

    /**
     * Find entity by id
     *
     * @param id db id of entity to find
     * @return entity or null
     */
    public T findById(long id) {
        // Ids <= 0 never name a saved row, so no query is run.
        if (id <= 0) {
            return null;
        }

        // Locale.US keeps the number in ASCII digits whatever the device locale.
        final String selection = String.format(Locale.US, "%s = %d", getIdColumn(), id);
        Cursor cursor = database.query(tableName, getColumns(), selection, null, null, null, null);

        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }

        T entity = fromCursor(cursor);
        cursor.close();
        return entity;
    }

    /**
     * Find all entities in db with selection condition
     *
     * @param selection sql WHERE clause
     * @return list of entities, or null if the selection is empty
     */
    public ArrayList<T> queryWhere(String selection) {
        // The selection is raw SQL with no bound arguments. An empty one gives null, not an empty
        // list.
        if (selection.length() <= 0) {
            return null;
        }

        ArrayList<T> list = new ArrayList<>();
        Cursor cursor = database.query(tableName, getColumns(), selection, null, null, null, orderBy);
        while (cursor.moveToNext()) {
            list.add(fromCursor(cursor));
        }
        cursor.close();
        return list;
    }

    /**
     * Delete all entities of db with condition
     *
     * @param whereClause sql WHERE clause
     * @return true if at least one row was deleted
     */
    public boolean deleteWhere(String whereClause) {
        if (whereClause.isEmpty()) {
            return false;
        }

        boolean success = false;
        database.beginTransaction();
        if (database.delete(getTableName(), whereClause, null) > 0) {
            success = true;
        }
        // Zero matched rows counts as failure and returns false, even though nothing went wrong.
        if (!success) {
            database.endTransaction();
            return false;
        }
        database.setTransactionSuccessful();
        database.endTransaction();
        return true;
    }

    /**
     * Update entity by its id
     *
     * @param entity new values of entity to be updated
     * @return rows affected, 0 if nothing was updated, -1 if the entity has no id
     */
    public int update(T entity) {
        // -1 means the entity has no id, kept apart from 0, which means no row matched.
        if (entity.getId() <= 0) {
            return -1;
        }

        final String whereClause = getIdColumn() + " = ?";
        final String[] whereArgs = new String[]{String.valueOf(entity.getId())};

        database.beginTransaction();
        int rows = database.update(getTableName(), toContentValues(entity), whereClause, whereArgs);
        if (rows <= 0) {
            if (database.inTransaction()) {
                database.endTransaction();
            }
            return 0;
        }
        database.setTransactionSuccessful();
        database.endTransaction();
        return rows;
    }

    public String getTableName() {
        return tableName;
    }

}
