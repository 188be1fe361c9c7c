/*
 * Hosts a feedback form supplied by the FeedbackFragment library and wires its callbacks and the
 * toolbar to this screen. On first creation, onCreate builds the fragment from the app's token and
 * margin resources and adds it under the tag "FeedbackFragment". After recreation, the fragment is
 * looked up by that tag so that this instance becomes its listener again. The toolbar's send
 * action forwards to the fragment, and cancel, back navigation and up navigation all finish the
 * activity.
 */
package quanovex.biz.numberspuzzle.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.ui.BaseActivity;

import com.sylevel.feedback.ui.feedback.data.FeedbackProperties;

import feedback.ui.FeedbackFragment;

import quanovex.biz.numberspuzzle.R;

public final class FeedbackActivity extends BaseActivity implements FeedbackFragment.FeedbackCallback {

    /**
     * Starts this screen through the shared Launcher instance.
     */
    public static final void start(Context context) {
        FeedbackActivity.launcher.start(context);

    }

    @Override
    public float getRating() {
        // Defers to the callback interface's default rating rather than supplying one here.
        return FeedbackFragment.FeedbackCallback.DefaultImpls.getRating(this);
    }

    @Override
    public void onCancel() {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        FeedbackFragment feedbackFragment = null;

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_feedback);
        this.setSupportActionBar(this.findViewById(R.id.toolBar));
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // A fragment is added only when there is no saved state, because the fragment manager
        // restores the earlier one itself.
        if (savedInstanceState == null) {
            String feedbackToken = this.getString(R.string.feedback_token);
            int verMarg = this.getResources().getDimensionPixelSize(R.dimen.feedback_fragment_vertical_margin);
            int horMarg = this.getResources().getDimensionPixelSize(R.dimen.feedback_fragment_horizontal_margin);
            // The same two dimensions are passed twice, so opposite sides share one margin:
            // horMarg for both horizontal sides and verMarg for both vertical ones.
            feedbackFragment = FeedbackFragment.companion.newInstance(FeedbackProperties.CREATOR.create(this, feedbackToken, this.getApplicationInfo(), 0.0F, false,
                    horMarg, verMarg, horMarg, verMarg));
            FragmentTransaction tran = this.getSupportFragmentManager().beginTransaction();
            tran.replace(R.id.feedbackFragmentContainer, feedbackFragment, "FeedbackFragment");
            tran.commit();

        } else {
            // This looks up the restored fragment by the tag used at creation so that setListener
            // below can point it at this new activity.
            Fragment findFrag = this.getSupportFragmentManager().findFragmentByTag("FeedbackFragment");
            feedbackFragment = findFrag instanceof FeedbackFragment ? (FeedbackFragment) findFrag : null;
        }

        if (feedbackFragment != null) {
            feedbackFragment.setListener(this);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.feedback_activity, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            this.finish();
        } else if (itemId == R.id.action_send) {
            // If no fragment is found, nothing is sent, but the item still counts as handled.
            Fragment findFrag = this.getSupportFragmentManager().findFragmentByTag("FeedbackFragment");
            FeedbackFragment feedbackFragment = findFrag instanceof FeedbackFragment ? (FeedbackFragment) findFrag : null;
            if (feedbackFragment != null) {
                feedbackFragment.submitFeedback();
            }
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public void onNavigateBack() {
        this.finish();
    }

    public static final class Launcher {
        public final void start(Context context) {
            context.startActivity(new Intent(context, FeedbackActivity.class));
        }

        private Launcher() {
        }
    }

    /**
     * A single launcher instance backs the static start method.
     */
    public static final FeedbackActivity.Launcher launcher = new FeedbackActivity.Launcher();

}
