/*
 * Launches the app under Robolectric and prints a plain-text picture of its first screen to
 * standard output. It either builds the main activity through Host.startMain, or builds
 * RatingActivity when the system property start.flow is "rating". For the main flow it writes
 * several parts in order: the action bar title, a loading marker, the tab row with the selected
 * tab bracketed, the time and move counters, and the board grid. The rating flow fills the
 * activity's intent extras from further system properties. It then idles the main looper and walks
 * the rating page's view tree through print.
 */
package quanovex.biz.numberspuzzle;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;
import com.sylevel.feedback.ui.rating.RatingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * The program's start in Robolectric, its host here (README): launches the manifest's launcher
 * activity, or with -Dstart.flow=rating the rating flow, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StartScreen {
    @Test
    public void start() {
        // Comparing from the literal keeps an unset property (null) on the main flow instead of
        // throwing.
        if ("rating".equals(System.getProperty("start.flow"))) {
            startRating();
            return;
        }
        MainActivity activity = Host.startMain().get();
        StringBuilder out = new StringBuilder("== " + activity.getSupportActionBar().getTitle() + " ==\n");
        out.append(activity.findViewById(R.id.loadingLayout).getVisibility() == View.VISIBLE ? "(loading)\n" : "");
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            // Both branches add three characters around the label, so "[Easy] " and " Easy  " take
            // the same width and later tabs don't shift when the selection moves.
            out.append(tab.isSelected() ? "[" + tab.getText() + "] " : " " + tab.getText() + "  ");
        }
        out.append("\nTime ").append(text(activity, R.id.textViewGameDuration))
                .append("   Moves ").append(text(activity, R.id.textViewMovesCountData)).append('\n');
        NumbersPuzzleView board = activity.findViewById(R.id.NumbersPuzzleView);
        for (PuzzleNumberRow row : board.getBoard()) {
            for (PuzzleNumber number : row) {
                // Every cell takes four characters: %4d right-aligns a value (12 becomes "  12")
                // and the empty cell prints as "   .", so the columns line up.
                out.append(number.isEmpty() ? "   ." : String.format("%4d", number.getValue()));
            }
            out.append('\n');
        }
        System.out.print(out);
    }

    private void startRating() {
        // Defaults when properties are unset: a token of "demo-token", an initial rating of 0 and
        // a threshold of 3. Boolean.getBoolean is false unless start.cancel is "true". A
        // non-numeric rating or threshold makes Float.parseFloat throw before any activity is
        // built.
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .setClassName("quanovex.biz.numberspuzzle", RatingActivity.class.getName())
                .putExtra("com.sylevel.feedback.app.token", System.getProperty("start.token", "demo-token"))
                .putExtra("com.sylevel.feedback.init.rating", Float.parseFloat(System.getProperty("start.rating", "0")))
                .putExtra("com.sylevel.feedback.threshold.rating", Float.parseFloat(System.getProperty("start.threshold", "3")))
                .putExtra("com.sylevel.feedback.show.cancel", Boolean.getBoolean("start.cancel"));
        AppCompatActivity activity = Robolectric.buildActivity(RatingActivity.class, intent).setup().get();
        // Idling runs work posted during setup, so a finish() that the activity posts at start is
        // visible to the isFinishing check below.
        shadowOf(getMainLooper()).idle();
        StringBuilder out = new StringBuilder();
        // A finished activity's views are not printed, only the marker line.
        if (activity.isFinishing()) {
            out.append("(finished at once)\n");
        } else {
            print(activity.findViewById(com.sylevel.feedback.R.id.content), out);
        }
        System.out.print(out);
    }

    /**
     * The id must name a TextView, otherwise the cast throws ClassCastException.
     */
    private static String text(AppCompatActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Every visible text of the page, one a line. */
    private static void print(View view, StringBuilder out) {
        // A view that is INVISIBLE or GONE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // A Button is a TextView, so it lands here and only gets brackets. Text views with
            // empty text print nothing but are still descended into below.
            out.append(view instanceof android.widget.Button ? "[" + ((TextView) view).getText() + "]" : ((TextView) view).getText()).append('\n');
        } else if (view instanceof android.widget.RatingBar) {
            // The "of 5" is fixed text, printed whatever the bar's star count.
            out.append("Rating: ").append(((android.widget.RatingBar) view).getRating()).append(" of 5\n");
        }
        if (view instanceof ViewGroup) {
            // Children are visited depth-first in layout order, so lines come out in on-screen
            // tree order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
