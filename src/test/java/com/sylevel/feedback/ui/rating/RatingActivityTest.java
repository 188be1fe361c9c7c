/*
 * Drives the rating screen through its intent and its listeners, then checks which page fills the
 * content container and which result code the activity sets. Each test builds the activity with a
 * token, an initial rating of 0, a threshold and a cancel flag. It then hands ratings straight to
 * the rating bar's listener and clicks buttons by id. setUp resets process-wide singletons first.
 * Both start and rate wait two frames, because the page change is posted to the main looper, and
 * without the wait the assertions would still see the previous fragment.
 */
package com.sylevel.feedback.ui.rating;

import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.sylevel.feedback.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import feedback.ui.FeedbackFragment;
import quanovex.biz.numberspuzzle.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rating flow, started by an intent as its caller starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingActivityTest {
    @Before
    public void setUp() {
        // Robolectric runs every test in the same process, so the singletons have to be dropped
        // before each test rather than once per class.
        Host.newProcess();
    }

    private static RatingActivity start(String token, float threshold, boolean cancel) {
        Intent intent = new Intent()
                .putExtra("com.sylevel.feedback.app.token", token)
                .putExtra("com.sylevel.feedback.init.rating", 0f)
                .putExtra("com.sylevel.feedback.threshold.rating", threshold)
                .putExtra("com.sylevel.feedback.show.cancel", cancel);
        // setup() takes the activity through create, start and resume, so the first page is
        // already attached before the two frames run.
        RatingActivity activity = Robolectric.buildActivity(RatingActivity.class, intent).setup().get();
        Host.frames(2);
        return activity;
    }

    /**
     * Calls the bar's stored listener directly instead of setting the bar's rating. That is the
     * only way to choose fromUser, and the threshold test needs fromUser set to false.
     */
    private static void rate(RatingActivity activity, float rating, boolean fromUser) {
        RatingBar bar = activity.findViewById(R.id.ratingBar);
        // What the bar tells its listener when the user (or the code) sets a rating.
        RatingBar.OnRatingBarChangeListener listener = ReflectionHelpers.getField(bar, "mOnRatingBarChangeListener");
        // Any page change that follows is queued, so the two frames below are needed before the
        // caller reads page().
        listener.onRatingChanged(bar, rating, fromUser);
        Host.frames(2);
    }

    private static Fragment page(RatingActivity activity) {
        // Returns whichever fragment currently fills R.id.content: RatingFragment at the start, or
        // the page chosen after a rating.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private static void click(RatingActivity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void aLowRatingAsksForFeedbackAndAHighOneForTheStore() {
        // With a threshold of 3, a rating of 2 leads to the feedback page with its email field,
        // and a rating of 5 leads to the positive page.
        RatingActivity activity = start("token", 3, false);
        assertEquals("How do you like Numbers Puzzle?", ((TextView) activity.findViewById(R.id.titleText)).getText().toString());
        rate(activity, 2, true);
        assertTrue(page(activity) instanceof FeedbackFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.editTextEmail).getVisibility());

        activity = start("token", 3, false);
        rate(activity, 5, true);
        assertTrue(page(activity) instanceof PositiveRatingFragment);
        // The positive page's rate button both starts the store intent and finishes the activity
        // with the result code checked below.
        click(activity, R.id.rate_button);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=quanovex.biz.numberspuzzle", store.getDataString());
        assertEquals(10008, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theThresholdIsInclusiveAndProgrammaticChangesAreIgnored() {
        RatingActivity activity = start("token", 3, false);
        // A rating of 5 with fromUser false leaves the first page in place, even though 5 is above
        // the threshold.
        rate(activity, 5, false);
        assertTrue(page(activity) instanceof RatingFragment);
        // A rating of exactly 3 against a threshold of 3 goes to the feedback page, so a rating
        // equal to the threshold counts as low.
        rate(activity, 3, true);
        assertTrue(page(activity) instanceof FeedbackFragment);
    }

    @Test
    public void cancelModeShowsOnlyCancel() {
        // With the cancel flag set, the feedback and not-now buttons are hidden, and the cancel
        // button sets the same code that the back press sets below.
        RatingActivity activity = start("token", 3, true);
        assertEquals(View.GONE, activity.findViewById(R.id.feedbackButton).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.notNowButton).getVisibility());
        click(activity, R.id.cancelButton);
        assertEquals(1004, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachExitSetsItsResult() {
        RatingActivity activity = start("token", 3, false);
        click(activity, R.id.notNowButton);
        assertEquals(10003, shadowOf(activity).getResultCode());

        activity = start("token", 3, false);
        click(activity, R.id.feedbackButton);
        assertEquals(10002, shadowOf(activity).getResultCode());

        activity = start("token", 3, false);
        // Back on the first page gives 1004, the same code as the cancel button.
        activity.onBackPressed();
        assertEquals(1004, shadowOf(activity).getResultCode());

        activity = start("token", 3, false);
        // A rating of 4 reaches the positive page, and clicking the toolbar's first child view
        // there finishes with 10009.
        rate(activity, 4, true);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getChildAt(0).performClick();
        assertEquals(10009, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void afterRotationARatingStillOpensTheNextPage() {
        // This intent carries no initial rating and no cancel flag, so the activity has to cope
        // with those extras being absent.
        Intent intent = new Intent()
                .putExtra("com.sylevel.feedback.app.token", "token")
                .putExtra("com.sylevel.feedback.threshold.rating", 3f);
        // recreate() destroys the activity and rebuilds it as a rotation would. A rating on the
        // rebuilt instance must still change the page, which shows the listener is attached again.
        RatingActivity activity = Robolectric.buildActivity(RatingActivity.class, intent).setup().recreate().get();
        Host.frames(2);
        rate(activity, 2, true);
        assertTrue(page(activity) instanceof FeedbackFragment);

        activity = Robolectric.buildActivity(RatingActivity.class, intent).setup().recreate().get();
        Host.frames(2);
        rate(activity, 5, true);
        assertTrue(page(activity) instanceof PositiveRatingFragment);
    }

    @Test
    public void withoutATokenItFinishesAtOnce() {
        // A null token makes the activity finish while it is being set up, before any rating is
        // given.
        assertTrue(start(null, 3, false).isFinishing());
    }
}
