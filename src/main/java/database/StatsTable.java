/*
 * Maps StatsRecord objects to rows of the stats table for the EntityTable base. readRow and
 * toContentValues both follow COLUMNS by position, so the column order there, in the create
 * statement and in the cursor indexes must agree.
 */
package database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.db.EntityTable;
import entities.StatsRecord;

/**
 * One row of totals per board size.
 */
public final class StatsTable extends EntityTable<StatsRecord> {
    /**
     * board_size is the primary key, so there is at most one row per board size; all eight columns
     * are NOT NULL.
     */
    static final String CREATE_TABLE_SQL = "CREATE TABLE stats (board_size INTEGER PRIMARY KEY NOT NULL,"
            + " games_played INTEGER NOT NULL, total_moves INTEGER NOT NULL, min_moves INTEGER NOT NULL,"
            + " max_moves INTEGER NOT NULL, total_time INTEGER NOT NULL, min_time INTEGER NOT NULL,"
            + " max_time INTEGER NOT NULL)";
    /**
     * readRow reads cursor indexes 0 to 7. These match this array only if the cursor was queried
     * with these columns in this order, so index 5 is total_time.
     */
    private static final String[] COLUMNS = {"board_size", "games_played", "total_moves", "min_moves",
            "max_moves", "total_time", "min_time", "max_time"};

    public StatsTable(SQLiteDatabase db) {
        super("stats", db);
    }

    @Override
    protected String[] getColumns() {
        return COLUMNS;
    }

    @Override
    protected StatsRecord readRow(Cursor cursor) {
        StatsRecord record = new StatsRecord();
        // Only board_size is read as an int; every total is read as a long.
        record.setBoardSize(cursor.getInt(0));
        record.setGamesPlayed(cursor.getLong(1));
        record.setTotalMoves(cursor.getLong(2));
        record.setMinMoves(cursor.getLong(3));
        record.setMaxMoves(cursor.getLong(4));
        record.setTotalTime(cursor.getLong(5));
        record.setMinTime(cursor.getLong(6));
        record.setMaxTime(cursor.getLong(7));
        return record;
    }

    @Override
    protected ContentValues toContentValues(StatsRecord record) {
        ContentValues values = new ContentValues();
        values.put(COLUMNS[0], record.getBoardSize());
        values.put(COLUMNS[1], record.getGamesPlayed());
        values.put(COLUMNS[2], record.getTotalMoves());
        values.put(COLUMNS[3], record.getMinMoves());
        values.put(COLUMNS[4], record.getMaxMoves());
        values.put(COLUMNS[5], record.getTotalTime());
        values.put(COLUMNS[6], record.getMinTime());
        values.put(COLUMNS[7], record.getMaxTime());
        return values;
    }

    /**
     * Writes the record over the row of its board size.
     */
    public int update(StatsRecord record) {
        // The row is matched by its board size, bound as text because selection arguments are
        // strings, so size 4 is bound as "4".
        return update(record, "board_size = ?", new String[]{String.valueOf(record.getBoardSize())});
    }
}
