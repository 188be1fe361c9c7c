/*
 * Shows the page for users who rated above the threshold. It reads RatingProperties from its
 * arguments, fills a toolbar, a title with the app icon and a message naming the app, and turns
 * the toolbar's back arrow and the rate button into calls on a PositiveRatingListener. The
 * companion stores the properties under the same key that onViewCreated reads, so instances should
 * be made through it. The listener is held only in memory and looked up at click time, so the host
 * must set it again after recreation.
 */
package com.sylevel.feedback.ui.rating;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.sylevel.feedback.R;
import com.sylevel.feedback.ui.rating.data.RatingProperties;

public final class PositiveRatingFragment extends Fragment {

  /**
   * Null until setListener is called; clicks that arrive while it is null are dropped.
   */
  private PositiveRatingListener listener;

  private static void onBackButtonClick(PositiveRatingFragment f, View v) {
    if (f.listener != null) {
      f.listener.onBackClicked();
    }
  }

  private static void onRateButtonClick(PositiveRatingFragment f, View v) {
    if (f.listener != null) {
      f.listener.onRateClicked();
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_positive_rating, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    Bundle args = getArguments();
    // Without arguments or properties the view stays as inflated and no click handlers are
    // attached, so neither button reaches the listener.
    if (args == null) return;

    RatingProperties properties = args.getParcelable("com.sylevel.feedback.rating.properties");
    if (properties == null) return;

    Toolbar toolbar = view.findViewById(R.id.toolbar);
    toolbar.setNavigationIcon(R.drawable.back);
    toolbar.setNavigationOnClickListener(v -> onBackButtonClick(this, v));

    TextView titleText = view.findViewById(R.id.titleText);
    titleText.setText(getString(R.string.positive_rating_title));
    // Places the app icon above the title text; the zeros leave the other three sides without a
    // drawable.
    titleText.setCompoundDrawablesWithIntrinsicBounds(0, properties.getIconResource(), 0, 0);

    TextView text = view.findViewById(R.id.message_text);
    // The app name fills the format argument of the message string.
    text.setText(getString(R.string.positive_rating_message, properties.getAppName()));

    Button rateButton = view.findViewById(R.id.rate_button);
    rateButton.setOnClickListener(v -> onRateButtonClick(this, v));
  }

  /**
   * Sets the listener.
   * @param listener The listener.
   */
  public void setListener(PositiveRatingListener listener) {
    this.listener = listener;
  }

  public interface PositiveRatingListener {
    /**
     * The user wants to rate the app.
     */
    void onRateClicked();

    /**
     * The user wants to go back.
     */
    void onBackClicked();
  }

  public static final class PositiveRatingFragmentCompanion {

    /**
     * Creates a new instance of the PositiveRatingFragment class.
     * @param ratingProperties The RatingProperties.
     */
    public PositiveRatingFragment newInstance(RatingProperties ratingProperties) {
      PositiveRatingFragment f = new PositiveRatingFragment();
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

  public static final PositiveRatingFragmentCompanion companion = new PositiveRatingFragmentCompanion();
}
