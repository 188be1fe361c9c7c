/*
 * Runs the rating flow as one activity that swaps three pages in a single container. It starts on
 * the rating page, moves to the feedback page or the positive page depending on the user's rating
 * against a threshold, and closes with a result code chosen by whichever callback fires. It
 * implements the listener interfaces of all three pages and registers itself on each in onCreate,
 * on a fresh start and after recreation alike.
 */
package com.sylevel.feedback.ui.rating;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sylevel.feedback.R;
import com.sylevel.feedback.ui.feedback.data.FeedbackProperties;
import com.sylevel.feedback.ui.rating.data.RatingProperties;

import feedback.ui.FeedbackFragment;

/**
 * Activity in which users rate the app.
 */
public final class RatingActivity extends AppCompatActivity
    implements RatingFragment.RatingListener, FeedbackFragment.FeedbackCallback,
    PositiveRatingFragment.PositiveRatingListener {

  private RatingProperties ratingProperties;
  /**
   * Last rating the user set, read by the feedback page through getRating. It is not kept in saved
   * state, so after recreation it is 0 until the user rates again.
   */
  private float currentRating;
  private RatingFragment ratingFragment;
  private FeedbackFragment feedbackFragment;
  private PositiveRatingFragment positiveRatingFragment;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_rating);

    if (getWindow() != null) {
      // With adjust-resize the content shrinks when the soft keyboard opens instead of being
      // covered by it.
      getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    if (getWindow() != null) {
      getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    String appToken = getIntent().getStringExtra("com.sylevel.feedback.app.token");
    float initRate = getIntent().getFloatExtra("com.sylevel.feedback.init.rating", 0);
    float threshold = getIntent().getFloatExtra("com.sylevel.feedback.threshold.rating", 0);
    boolean isCancelVisible = getIntent().getBooleanExtra("com.sylevel.feedback.show.cancel", false);

    // The token is the only required extra; without it the activity closes, and the return keeps
    // the rest of onCreate from running with no properties.
    if (appToken == null) {
      finish();
      return;
    }

    ratingProperties = RatingProperties.CREATOR.create(this,
        appToken, getApplicationInfo(), initRate,
        threshold, isCancelVisible);

    int verticalPadding = getResources().getDimensionPixelSize(R.dimen.content_padding_vertical);
    int horizontalPadding = getResources().getDimensionPixelSize(R.dimen.content_padding_horizontal);

    if (savedInstanceState == null) {
      // All three pages are built now but only the rating page is attached; the other two wait for
      // onRatingChanged to swap them in.
      ratingFragment = RatingFragment.companion.newInstance(ratingProperties);
      feedbackFragment = FeedbackFragment.companion.newInstance(FeedbackProperties.CREATOR
          .createFromRating(ratingProperties, true, horizontalPadding, verticalPadding,
              horizontalPadding, verticalPadding));
      positiveRatingFragment = PositiveRatingFragment.companion.newInstance(ratingProperties);

      FragmentManager fragmentManager = getSupportFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.replace(R.id.content, ratingFragment, "RatingFragment");
      transaction.commit();
    } else {
      // After recreation the fragment manager restores attached fragments itself, so they are
      // found by the same tags the transactions used. A next page that was never attached is not
      // found and is created anew, as on a fresh start.
      Fragment f = getSupportFragmentManager().findFragmentByTag("RatingFragment");
      this.ratingFragment = f instanceof RatingFragment ? (RatingFragment) f : null;
      f = getSupportFragmentManager().findFragmentByTag("FeedbackFragment");
      this.feedbackFragment = f instanceof FeedbackFragment ? (FeedbackFragment) f
          : FeedbackFragment.companion.newInstance(FeedbackProperties.CREATOR.createFromRating(ratingProperties,
              true, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding));
      f = getSupportFragmentManager().findFragmentByTag("PositiveRatingFragment");
      this.positiveRatingFragment = f instanceof PositiveRatingFragment ? (PositiveRatingFragment) f
          : PositiveRatingFragment.companion.newInstance(ratingProperties);
    }

    // Only the rating page can be null here, when it was not restored; the other two always exist
    // by now.
    if (ratingFragment != null) {
      ratingFragment.setListener(this);
    }

    if (feedbackFragment != null) {
      feedbackFragment.setListener(this);
    }

    if (positiveRatingFragment != null) {
      positiveRatingFragment.setListener(this);
    }
  }

  /**
   * Opens the store page for the package through the market scheme and, when no app handles that
   * scheme, through the store's web address. A null or empty package opens nothing, and the caller
   * still sets its result and finishes.
   */
  private void openPlayStore(final String appPackage) {
    if (appPackage == null || appPackage.length() == 0) {
      return;
    }

    try {
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage)));
    }
    catch (ActivityNotFoundException anfe) {
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackage)));
    }
  }

  @Override
  public void onRatingChanged(float rating, boolean fromUser) {
    // Ratings set from code arrive with fromUser false and do not move the flow.
    if (!fromUser) {
      return;
    }

    currentRating = rating;

    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction;

    // A rating equal to the threshold counts as low: with threshold 3, a rating of 3 opens the
    // feedback page and 3.5 the positive page. Without a threshold extra it is 0, so any nonzero
    // rating goes to the positive page.
    if (rating <= ratingProperties.getThreshold()) {
      transaction = fragmentManager.beginTransaction();
      // The incoming page fades in; the outgoing one leaves without animation.
      transaction.setCustomAnimations(android.R.anim.fade_in, 0);
      transaction.replace(R.id.content, feedbackFragment, "FeedbackFragment");
      transaction.commit();
    } else {
      transaction = fragmentManager.beginTransaction();
      transaction.setCustomAnimations(android.R.anim.fade_in, 0);
      transaction.replace(R.id.content, positiveRatingFragment, "PositiveRatingFragment");
      transaction.commit();
    }
  }

  @Override
  public float getRating() {
    return currentRating;
  }

  @Override
  public void onFeedbackRequested() {
    // Each exit callback sets its own result code before finishing, so the caller can tell which
    // control ended the flow.
    setResult(10002);
    finish();
  }

  @Override
  public void onNotNowClicked() {
    setResult(10003);
    finish();
  }

  @Override
  public void onCancel() {
    setResult(10006);
    finish();
  }

  @Override
  public void onCancelled() {
    setResult(1004);
    finish();
  }

  @Override
  public void onRateClicked() {
    openPlayStore(ratingProperties.getAppPackageName());
    setResult(10008);
    finish();
  }

  @Override
  public void onNavigateBack() {
    setResult(10007);
    finish();
  }

  @Override
  public void onBackClicked() {
    setResult(10009);
    finish();
  }

  @Override
  public void onBackPressed() {
    // System back ends the flow with the same result as the cancel button on the rating page.
    onCancelled();
  }
}
