/*
 * Tests PendingActionTable on the writable billing database, which each test opens fresh after
 * calling Host.newProcess. The tests show that upsert returns a positive id, that lookups by token
 * or by type see only unprocessed rows, and that markProcessed is true for a known token and false
 * for an unknown one. Upserting a token that was already processed reopens its row instead of
 * adding a second one.
 */
package billing.storage;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import billing.PendingBillingAction;
import quanovex.biz.numberspuzzle.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The pending billing actions store, through the billing database.
 */
@RunWith(RobolectricTestRunner.class)
public class PendingActionTableTest {
    private PendingActionTable table;

    @Before
    public void setUp() {
        Host.newProcess();
        SQLiteDatabase db = BillingDatabase.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
        table = new PendingActionTable(db);
    }

    private static PendingBillingAction action(PendingBillingAction.ActionType type, String token) {
        PendingBillingAction action = new PendingBillingAction();
        action.setType(type);
        action.setToken(token);
        action.setErrorMessage("");
        return action;
    }

    @Test
    public void upsertFindAndMarkProcessed() {
        // The token contains a single quote, so this checks that insert, lookup and marking all
        // handle quote characters in values.
        assertTrue(table.upsert(action(PendingBillingAction.ActionType.Acknowledge, "o'token")) > 0);
        table.upsert(action(PendingBillingAction.ActionType.Consume, "t2"));
        assertTrue(table.hasUnprocessed());
        assertEquals(PendingBillingAction.ActionType.Acknowledge, table.findUnprocessedByToken("o'token").getType());
        assertEquals(1, table.findUnprocessedByType(PendingBillingAction.ActionType.Consume).size());

        assertTrue(table.markProcessed("o'token"));
        // Once marked processed, a row no longer appears in findUnprocessedByToken.
        assertNull(table.findUnprocessedByToken("o'token"));
        assertTrue(table.markProcessed("t2"));
        assertFalse(table.hasUnprocessed());
        // A token that was never stored returns false instead of throwing.
        assertFalse(table.markProcessed("unknown"));
    }

    @Test
    public void upsertOfAKnownTokenReopensItsRow() {
        table.upsert(action(PendingBillingAction.ActionType.Acknowledge, "t1"));
        table.markProcessed("t1");
        table.upsert(action(PendingBillingAction.ActionType.Acknowledge, "t1"));
        assertNotNull(table.findUnprocessedByToken("t1"));
        // A count of 1 shows that the second upsert reused the existing row for the token rather
        // than inserting another.
        assertEquals(1, table.findUnprocessedByType(PendingBillingAction.ActionType.Acknowledge).size());
    }
}
