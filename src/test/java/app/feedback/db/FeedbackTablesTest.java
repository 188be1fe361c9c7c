/*
 * Robolectric tests of the feedback and app log tables, run through their companion helpers and,
 * for AppLogTable, through an instance on a writable database. The feedback factory is public and
 * static so other tests can reuse a fully filled row. The tests show that ids increase, marking a
 * row as sent drops it from the unsent list, unknown ids fail, deleting sent rows succeeds only
 * while some exist, and a row missing a required value gets id 0.
 */
package app.feedback.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import model.AppLog;
import model.Feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The feedback database's table rules.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTablesTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Fills every field, so a test can null out a single one to check rejection. The send flag is
     * set to true, yet saved rows still come back from getUnsentFeedback.
     */
    public static Feedback feedback(String email) {
        Feedback feedback = new Feedback();
        feedback.setFeedbackEmail(email);
        feedback.setFeedbackText("text");
        feedback.setAppName("app");
        feedback.setAppVersionName("1.0");
        feedback.setDeviceModel("model");
        feedback.setDeviceOs("Android");
        feedback.setDeviceOsVersion("15");
        feedback.setDeviceSdk("35");
        feedback.setDeviceLocale("en_US");
        feedback.setSend(true);
        return feedback;
    }

    @Test
    public void feedbackIsSavedUnsentMarkedAndDeleted() {
        long first = FeedbackTable.Companion.saveFeedback(app, feedback("a@example.com"));
        long second = FeedbackTable.Companion.saveFeedback(app, feedback("b@example.com"));
        // Ids are positive and grow in the order rows are saved.
        assertTrue(first > 0 && second > first);
        assertEquals(2, FeedbackTable.Companion.getUnsentFeedback(app).size());

        assertTrue(FeedbackTable.Companion.markAsSent(app, first));
        // Both id 0 and an id never issued return false, so a false result means no row matched.
        assertFalse(FeedbackTable.Companion.markAsSent(app, 0));
        assertFalse(FeedbackTable.Companion.markAsSent(app, 999));
        assertEquals("b@example.com", FeedbackTable.Companion.getUnsentFeedback(app).get(0).getFeedbackEmail());

        // The first delete removes the one sent row. The second finds nothing and returns false,
        // and the unsent row survives both.
        assertTrue(FeedbackTable.Companion.deleteSentFeedback(app));
        assertFalse(FeedbackTable.Companion.deleteSentFeedback(app));
        assertEquals(1, FeedbackTable.Companion.getUnsentFeedback(app).size());
    }

    @Test
    public void aRowMissingARequiredValueIsNotSaved() {
        Feedback feedback = feedback("a@example.com");
        feedback.setAppName(null);
        // A null app name makes saveFeedback return 0 instead of throwing.
        assertEquals(0, FeedbackTable.Companion.saveFeedback(app, feedback));
    }

    @Test
    public void appLogRowsFollowTheSameRules() {
        SQLiteDatabase db = new FeedbackDbHelper(app).getWritableDatabase();
        AppLogTable table = new AppLogTable(db);
        AppLog log = new AppLog();
        log.setAppVersionName("1.0");
        log.setDeviceModel("model");
        log.setDateTime("2026-12-16 10:00");
        log.setMessage("started");
        long id = table.insert(log);
        assertTrue(id > 0);
        // An empty where clause returns null rather than every row.
        assertNull(table.queryWhere(""));
        // Updating an AppLog whose fields were never set returns -1.
        assertEquals(-1, table.update(new AppLog()));
        assertEquals("started", table.findById(id).getMessage());
        // The direct connection is closed before the companion helpers open their own.
        db.close();

        assertEquals(1, AppLogTable.Companion.getUnsentLogs(app).size());
        assertTrue(AppLogTable.Companion.markAsSent(app, id));
        assertTrue(AppLogTable.Companion.getUnsentLogs(app).isEmpty());
        assertTrue(AppLogTable.Companion.deleteSentLogs(app));
    }
}
