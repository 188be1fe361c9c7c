/*
 * Robolectric tests for the statistics screen. The first test records three games through
 * StatsRepository and checks the result: one list row per board size, sorted by size, with counts,
 * average moves and mm:ss times. It also checks that an AdView sits in the banner container and
 * follows the activity's pause and destroy. Finally, the clear menu item, once confirmed, empties
 * the repository and finishes the activity. The second test starts with no recorded data and the
 * no-ads preference set, and checks that both the clear item and the banner are absent.
 */
package quanovex.biz.numberspuzzle.game.stats.presentation;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import quanovex.biz.numberspuzzle.Host;
import quanovex.biz.numberspuzzle.R;
import stats.StatsRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StatsActivityTest {
    /**
     * This reads from laid-out child views, so it only works after frames have run and only for
     * rows that fit on screen.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void listsARowPerBoardSizeAndClearsThemOnConfirm() {
        // Worked numbers for 4x4: moves 20 and 30 average to 25. The times are 95000 ms = 01:35
        // and 60000 ms = 01:00. Their mean, 77500 ms, shows as 01:17, so the fractional second is
        // dropped.
        StatsRepository.recordGame(4, 20, 95000L);
        StatsRepository.recordGame(4, 30, 60000L);
        StatsRepository.recordGame(3, 8, 4000L);
        ActivityController<StatsActivity> controller = Robolectric.buildActivity(StatsActivity.class).setup();
        Host.frames(5);
        StatsActivity activity = controller.get();

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(2, list.getChildCount());
        // The 3x3 row comes first although it was recorded last: rows are ordered by board size.
        assertEquals("3x3", text(list, 0, R.id.textViewBoardSize));
        assertEquals("4x4", text(list, 1, R.id.textViewBoardSize));
        assertEquals("2", text(list, 1, R.id.textViewTotalGames));
        assertEquals("25", text(list, 1, R.id.textViewAverageMoves));
        assertEquals("01:00", text(list, 1, R.id.textViewMinTime));
        assertEquals("01:35", text(list, 1, R.id.textViewMaxTime));
        assertEquals("01:17", text(list, 1, R.id.textViewAverageTime));

        ViewGroup banner = activity.findViewById(R.id.adViewContainer);
        assertTrue(banner.getChildAt(0) instanceof AdView);

        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.action_clear_stats).isVisible());
        // Clearing asks first, and only the positive button of the confirmation empties the
        // repository.
        shadowOf(activity).clickMenuItem(R.id.action_clear_stats);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.frames(1);
        assertFalse(StatsRepository.hasData());
        assertTrue(activity.isFinishing());

        // The controller still drives the finished activity through pause and destroy, and each
        // step reaches the banner's AdView.
        controller.pause();
        assertTrue(((AdView) banner.getChildAt(0)).isPaused());
        controller.stop().destroy();
        assertTrue(((AdView) banner.getChildAt(0)).isDestroyed());
    }

    @Test
    public void withoutDataOrAdsNeitherTheClearItemNorTheBannerShows() {
        // commit writes synchronously, so the flag is stored before the activity reads it during
        // setup.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_no_ads_purchased", true).commit();
        StatsActivity activity = Robolectric.buildActivity(StatsActivity.class).setup().get();
        // With nothing recorded, the clear item is hidden rather than removed.
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.action_clear_stats).isVisible());
        ViewGroup banner = activity.findViewById(R.id.adViewContainer);
        assertEquals(0, banner.getChildCount());
    }
}
