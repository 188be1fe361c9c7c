/*
 * Robolectric tests for the feedback screen and its view model. The first test drives the form
 * through the send menu item. It checks that validation errors appear one at a time, and that a
 * valid form is saved to FeedbackTable, queued as unique work "FEEDBACK_LIB_WORKER" and confirmed
 * by a dialog that closes the activity. The other tests cover two failure paths: the view model's
 * error status when submitted without a token, and the alert shown when there is no network.
 * Host.newProcess runs before each test.
 */
package quanovex.biz.numberspuzzle.feedback;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.feedback.db.FeedbackTable;
import com.sylevel.feedback.ui.feedback.data.FeedbackProperties;
import feedback.ui.FeedbackViewModel;
import model.Feedback;
import quanovex.biz.numberspuzzle.Host;
import quanovex.biz.numberspuzzle.R;
import result.FeedbackResult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    @Before
    public void setUp() {
        Host.newProcess();
    }

    private static void type(FeedbackActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static CharSequence error(FeedbackActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getError();
    }

    /**
     * After clicking, Host.frames(2) runs so the click's results (field errors, saved rows,
     * dialog) are in place before the caller asserts.
     */
    private static void send(FeedbackActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.action_send);
        Host.frames(2);
    }

    @Test
    public void theFormIsCheckedThenSavedQueuedAndConfirmed() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Queued work stays queued here; the upload itself is FeedbackWorkerTest's.
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(work -> { }).build());
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        Host.frames(2);
        // With a network present, no alert opens during setup; contrast the offline test, where
        // one does.
        assertNull(ShadowDialog.getLatestDialog());

        // The checks run in a fixed order: empty email, malformed email, then empty message. Each
        // send reports only the first failure, so each step fixes one field before sending again.
        send(activity);
        assertEquals(app.getString(R.string.feedback_error_email_empty), error(activity, R.id.editTextEmail).toString());
        type(activity, R.id.editTextEmail, "not an address");
        send(activity);
        assertEquals(app.getString(R.string.feedback_error_email_invalid), error(activity, R.id.editTextEmail).toString());
        // The surrounding spaces are dropped before saving, as the stored email below shows.
        type(activity, R.id.editTextEmail, " player@example.com ");
        send(activity);
        assertEquals(app.getString(R.string.feedback_error_message_empty), error(activity, R.id.editTextMessage).toString());
        // No row is written while any check fails.
        assertTrue(FeedbackTable.Companion.getUnsentFeedback(app).isEmpty());

        type(activity, R.id.editTextMessage, "Great game");
        send(activity);
        List<Feedback> saved = FeedbackTable.Companion.getUnsentFeedback(app);
        assertEquals(1, saved.size());
        assertEquals("player@example.com", saved.get(0).getFeedbackEmail());
        assertEquals("Great game", saved.get(0).getFeedbackText());
        // The app name is filled in by the app, not typed by the user.
        assertEquals("Numbers Puzzle", saved.get(0).getAppName());

        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("FEEDBACK_LIB_WORKER").get();
        // Exactly one work entry exists under the unique name, and it stays ENQUEUED because the
        // executor above never runs it.
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());

        AlertDialog status = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.feedback_status_send),
                ((TextView) status.findViewById(android.R.id.message)).getText().toString());
        // Only pressing the positive button of the status dialog finishes the activity; frames(1)
        // lets the click be handled.
        status.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.frames(1);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutATokenTheSendEndsInAnError() {
        Application app = RuntimeEnvironment.getApplication();
        FeedbackViewModel model = new FeedbackViewModel(app);
        model.setEmail("player@example.com");
        model.setMessage("Great game");
        // The null after the application is the missing token this test is about. The remaining
        // arguments are zeros and false.
        model.submit(FeedbackProperties.CREATOR.create(app, null, app.getApplicationInfo(), 0f, false, 0, 0, 0, 0), null);
        // Both values are read right after submit returns, so the failure is reported
        // synchronously: sending is back to false and the status is Error.
        assertEquals(Boolean.FALSE, model.getSending().getValue());
        assertEquals(FeedbackResult.Status.Error, model.getStatus().getValue().getStatus());
    }

    @Test
    public void offlineTheFormOnlyOffersToLeave() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the activity open its alert during setup, before the user
        // can fill the form.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.feedback_alert_message),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.frames(1);
        assertTrue(activity.isFinishing());
    }
}
