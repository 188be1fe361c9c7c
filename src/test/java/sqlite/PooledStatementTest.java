/*
 * Tests PooledStatement, a holder of SQL text and bound arguments that is recycled through the
 * static POOL, keyed by capacity. acquire(sql, capacity) reuses a released holder whose capacity
 * covers the request, otherwise it creates a new one. The bind methods record arguments by index,
 * bindTo replays them onto a BindingVisitor, and release returns the holder to the pool. The pool
 * is cleared before every test because it is static and would otherwise carry holders between
 * tests.
 */
package sqlite;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import query.BindingVisitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PooledStatementTest {
    @Before
    public void emptyPool() {
        PooledStatement.POOL.clear();
    }

    /** Binds onto an SQLite statement, as a query runs with the pooled arguments. */
    private static BindingVisitor onto(SQLiteStatement statement) {
        // An adapter that forwards each replayed argument to the compiled SQLite statement at the
        // same 1-based index.
        return new BindingVisitor() {
            public void bindNull(int index) { statement.bindNull(index); }
            public void bindLong(int index, long value) { statement.bindLong(index, value); }
            public void bindDouble(int index, double value) { statement.bindDouble(index, value); }
            public void bindString(int index, String value) { statement.bindString(index, value); }
            public void bindBlob(int index, byte[] value) { statement.bindBlob(index, value); }
            public void close() { statement.close(); }
        };
    }

    @Test
    public void boundArgumentsReplayOntoAQuery() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        // Worked result: "sum", then 2 + 0.5 = 2.5, then coalesce(null, 'none') = none, then the
        // 3-byte blob's length 3, joined by colons into "sum:2.5:none:3".
        PooledStatement pooled = PooledStatement.acquire("SELECT ? || ':' || (? + ?) || ':' || coalesce(?, 'none') || ':' || length(?)", 5);
        pooled.bindString(1, "sum");
        pooled.bindLong(2, 2);
        pooled.bindDouble(3, 0.5);
        pooled.bindNull(4);
        pooled.bindBlob(5, new byte[]{1, 2, 3});
        SQLiteStatement statement = db.compileStatement(pooled.getSql());
        pooled.bindTo(onto(statement));
        assertEquals("sum:2.5:none:3", statement.simpleQueryForString());
        pooled.release();
    }

    @Test
    public void aReleasedStatementIsReusedByCapacity() {
        PooledStatement five = PooledStatement.acquire("a", 5);
        five.release();
        PooledStatement three = PooledStatement.acquire("b", 3);
        // The released capacity-5 holder serves a request for 3, and its SQL is replaced by the
        // new text.
        assertSame(five, three);
        assertEquals("b", three.getSql());
        // The pool is empty again, so this request gets a new holder.
        assertNotSame(five, PooledStatement.acquire("c", 3));
        three.release();
        // The capacity-5 holder is back in the pool but cannot cover 6, so a new one is made.
        assertNotSame(five, PooledStatement.acquire("d", 6));
    }

    @Test
    public void thePoolKeepsTheTenSmallestOnceItPassesFifteen() {
        for (int capacity = 1; capacity <= 16; capacity++) {
            // Each acquire finds only smaller capacities in the pool and so creates a new holder.
            // The releases fill the pool with capacities 1 to 15, and the sixteenth takes it past
            // fifteen.
            PooledStatement.acquire("s", capacity).release();
        }
        // Passing fifteen trims the pool to the ten smallest, capacities 1 to 10, as the size and
        // lastKey show.
        assertEquals(10, PooledStatement.POOL.size());
        assertEquals(Integer.valueOf(10), PooledStatement.POOL.lastKey());
        // Nothing in the pool covers 11, so a new holder is created with exactly the requested
        // capacity.
        assertTrue(PooledStatement.acquire("t", 11).capacity == 11);
    }
}
