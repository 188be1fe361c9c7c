/*
 * Builds the first page of the rating flow. It reads RatingProperties from its arguments, shows a
 * title with the app name and icon, a rating bar and either a cancel button or a pair of feedback
 * and not-now buttons, and forwards every rating change and click to a RatingListener. The
 * companion stores the properties under the key onViewCreated reads back. The listener is kept
 * only in memory and looked up when an event fires, so the host sets it after creation and again
 * after recreation.
 */
package com.sylevel.feedback.ui.rating;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sylevel.feedback.R;
import com.sylevel.feedback.ui.rating.data.RatingProperties;

/**
 * The RatingFragment class represents the first page of the feedback flow.
 */
public final class RatingFragment extends Fragment {

  /**
   * Null until setListener runs; events arriving before then are dropped.
   */
  private RatingListener listener;

  /**
   * Passes fromUser on unchanged so the listener can ignore changes made from code.
   */
  private static void onRatingBarChanged(RatingFragment f, RatingBar ratingBar, float rating, boolean fromUser) {
    if (f.listener != null) {
      f.listener.onRatingChanged(rating, fromUser);
    }
  }

  private static void onFeedbackClick(RatingFragment f, View v) {
    if (f.listener != null) {
      f.listener.onFeedbackRequested();
    }
  }

  private static void onNotNowClick(RatingFragment f, View v) {
    if (f.listener != null) {
      f.listener.onNotNowClicked();
    }
  }

  private static void onCancelClick(RatingFragment f, View v) {
    if (f.listener != null) {
      f.listener.onCancelled();
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_rating, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    Bundle args = getArguments();
    // If arguments or properties are missing, nothing below runs: the title keeps its layout text
    // and no control reports to the listener.
    if (args == null) return;

    RatingProperties properties = args.getParcelable("com.sylevel.feedback.rating.properties");
    if (properties == null) return;

    TextView titleText = view.findViewById(R.id.titleText);
    // The title and cancel button are checked for null; the rating bar and the other two buttons
    // are used unchecked and must exist in the layout.
    if (titleText != null) {
      titleText.setText(getString(R.string.rating_title, properties.getAppName()));
    }

    if (titleText != null) {
      titleText.setCompoundDrawablesWithIntrinsicBounds(0, properties.getIconResource(), 0, 0);
    }

    RatingBar ratingBar = view.findViewById(R.id.ratingBar);
    ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> onRatingBarChanged(this, bar, rating, fromUser));

    Button feedbackButton = view.findViewById(R.id.feedbackButton);
    feedbackButton.setOnClickListener(v -> onFeedbackClick(this, v));

    Button notNowButton = view.findViewById(R.id.notNowButton);
    notNowButton.setOnClickListener(v -> onNotNowClick(this, v));

    Button cancelButton = view.findViewById(R.id.cancelButton);
    if (cancelButton != null) {
      cancelButton.setOnClickListener(v -> onCancelClick(this, v));
    }

    // The two modes are exclusive: when cancel is visible the feedback and not-now buttons are
    // hidden, and otherwise the cancel button is hidden, so the page never shows all three.
    if (properties.isCancelVisible()) {
      if (cancelButton != null) {
        cancelButton.setVisibility(View.VISIBLE);
      }
      feedbackButton.setVisibility(View.GONE);
      notNowButton.setVisibility(View.GONE);
    }
    else {
      if (cancelButton != null) {
        cancelButton.setVisibility(View.GONE);
      }
      feedbackButton.setVisibility(View.VISIBLE);
      notNowButton.setVisibility(View.VISIBLE);
    }
  }

  public interface RatingListener {
    /**
     * The rating did change.
     * @param rating The new rating.
     * @param fromUser Whether the user changed the rating.
     */
    void onRatingChanged(float rating, boolean fromUser);

    /**
     * The user pressed the feedback button.
     */
    void onFeedbackRequested();

    /**
     * The user pressed not now.
     */
    void onNotNowClicked();

    /**
     * The user canceled the flow.
     */
    void onCancelled();
  }

  /**
   * Sets the RatingListener.
   * @param listener The listener.
   */
  public void setListener(RatingListener listener) {
    this.listener = listener;
  }

  public static final class RatingFragmentCompanion {

    /**
     * Creates a new instance of the RatingFragment class.
     * @param ratingProperties The RatingProperties.
     */
    public RatingFragment newInstance(RatingProperties ratingProperties) {
      RatingFragment f = new RatingFragment();
      // A new fragment has no arguments yet, so a bundle is attached before the properties are put
      // in it.
      if (f.getArguments() == null) {
        f.setArguments(new Bundle());
      }

      Bundle b = f.getArguments();
      if (b != null) {
        b.putParcelable("com.sylevel.feedback.rating.properties", ratingProperties);
      }

      return f;
    }
  }

  public static final RatingFragmentCompanion companion = new RatingFragmentCompanion();
}
