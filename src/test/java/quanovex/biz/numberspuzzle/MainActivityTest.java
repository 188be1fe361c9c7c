/*
 * Plays the main game screen end to end under Robolectric. Every test starts the screen through
 * Host.startMain, usually after seeding preferences, a saved game or a billing purchase. It then
 * taps board cells with real touch events, presses menu and drawer items, and answers dialogs. tap
 * and the other helpers always wait whole frames, because slides, dialogs and page changes happen
 * only as the paused Choreographer's clock moves. tearDown destroys any screen still alive and
 * clears purchases, so the shared process starts clean for the next test.
 */
package quanovex.biz.numberspuzzle;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.RectF;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.Choreographer;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import puzzle.state.GameState;
import quanovex.biz.numberspuzzle.settings.SettingsActivity;
import stats.StatsRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main game screen, started as the app starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The default preferences hold both the settings the tests switch on and the saved game the
     * screen restores at start.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private NumbersPuzzleView board;

    @Before
    public void setUp() {
        Host.newProcess();
    }

    @After
    public void tearDown() {
        // The activity may already be destroyed, as in the back-press test, and destroying it
        // twice would fail.
        if (controller != null && !activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        BillingClient.clearPurchasesForTest();
    }

    private void start() {
        controller = Host.startMain();
        activity = controller.get();
        board = activity.findViewById(R.id.NumbersPuzzleView);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A board one move from solved: the gap left of the last tile. */
    private void saveNearlySolvedGame(int moves) {
        // Builds a 4x4 game whose solved board ends in 15 and 0, with the nearly solved one ending
        // in 0 and 15. Tapping cell (3, 3) then slides 15 into the gap and solves the game with
        // moves + 1 moves.
        PuzzleNumberArray solved = new PuzzleNumberArray();
        PuzzleNumberArray nearly = new PuzzleNumberArray();
        for (int r = 0; r < 4; r++) {
            PuzzleNumberRow solvedRow = new PuzzleNumberRow();
            PuzzleNumberRow nearlyRow = new PuzzleNumberRow();
            for (int c = 0; c < 4; c++) {
                int value = r == 3 && c == 3 ? 0 : r * 4 + c + 1;
                PuzzleNumber a = new PuzzleNumber();
                a.setValue(value);
                solvedRow.add(a);
                PuzzleNumber b = new PuzzleNumber();
                b.setValue(r == 3 && c == 2 ? 0 : r == 3 && c == 3 ? 15 : value);
                nearlyRow.add(b);
            }
            solved.add(solvedRow);
            nearly.add(nearlyRow);
        }
        GameState state = new GameState();
        state.setBoardSize(4);
        state.setMovesCount(moves);
        state.setDurationSeconds(95L);
        state.setBoard(nearly);
        state.setOrderedBoard(solved);
        // commit writes synchronously, so the saved game is already in place when start() reads
        // it.
        prefs.edit().putString("com.sylevel.pref.saved.game", state.toJson()).commit();
    }

    /** Taps the cell at (row, col), as a finger does, and lets the slide play out. */
    private void tap(int row, int col) {
        // Sends a down and an up event at the cell's centre, 10 ms apart, then waits 40 frames,
        // about 680 ms, so the slide finishes before the caller asserts.
        RectF cell = board.getBoard().get(row).get(col).getCellRect();
        long now = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, cell.centerX(), cell.centerY(), 0));
        board.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, cell.centerX(), cell.centerY(), 0));
        Host.frames(40);
    }

    /** Taps the tile left of the gap in the gap's row. */
    private int moveNextToGap() {
        // Finds the row that holds the gap and taps its left neighbour, or its right neighbour
        // when the gap is in column 0. It then checks that the tapped value moved into the gap.
        for (int r = 0; r < board.getBoardSize(); r++) {
            PuzzleNumberRow row = board.getBoard().get(r);
            int gap = row.indexOfEmpty();
            if (gap >= 0) {
                int col = gap > 0 ? gap - 1 : gap + 1;
                int value = row.get(col).getValue();
                tap(r, col);
                assertEquals(value, row.get(gap).getValue());
                return value;
            }
        }
        throw new AssertionError("no gap");
    }

    /** Whether the Choreographer still holds this frame callback for a coming frame. */
    private static boolean framePosted(Object callback) {
        // Walks the Choreographer's private callback queues and compares each queued action by
        // identity, to tell whether the board view has a frame callback waiting.
        Object[] queues = ReflectionHelpers.getField(Choreographer.getInstance(), "mCallbackQueues");
        for (Object queue : queues) {
            for (Object record = ReflectionHelpers.getField(queue, "mHead"); record != null;
                 record = ReflectionHelpers.getField(record, "next")) {
                if (ReflectionHelpers.getField(record, "action") == callback) return true;
            }
        }
        return false;
    }

    private boolean drawer(int id) {
        NavigationView navigation = activity.findViewById(R.id.navigationView);
        // performIdentifierAction returns whether some handler took the item.
        return navigation.getMenu().performIdentifierAction(id, 0);
    }

    private MenuItem drawerItem(int id) {
        return ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu().findItem(id);
    }

    private static void click(Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        // One frame lets the dialog's click handling run before the caller asserts.
        Host.frames(1);
    }

    @Test
    public void theStartRevealsAShuffledBoard() {
        start();
        assertEquals(View.GONE, activity.findViewById(R.id.loadingLayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gameLayout).getVisibility());
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Six sizes are offered, and 4x4 is selected at the start.
        assertEquals(6, tabs.getTabCount());
        assertEquals("4x4", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        assertEquals("00:00", text(R.id.textViewGameDuration));
        assertEquals("0", text(R.id.textViewMovesCountData));
        assertEquals(4, board.getBoard().size());
        // Every value from 0 to 15 appears among the 16 cells, so the board is a permutation, and
        // it differs from the ordered board, so it was shuffled.
        boolean[] seen = new boolean[16];
        for (PuzzleNumber number : board.getBoard().toRow()) {
            seen[number.getValue()] = true;
        }
        for (boolean value : seen) {
            assertTrue(value);
        }
        assertFalse(board.getBoard().isSameState(board.getOrderedBoard(), false));
    }

    @Test
    public void aTapSlidesATileCountsTheMoveAndVibrates() {
        prefs.edit().putBoolean(app.getString(R.string.pref_vibrate_device), true).commit();
        start();
        MenuItem pause = shadowOf(activity).getOptionsMenu().findItem(R.id.action_pause);
        // Pause is disabled until the first move is made.
        assertFalse(pause.isEnabled());
        moveNextToGap();
        assertEquals("1", text(R.id.textViewMovesCountData));
        // With the vibrate preference on, a move vibrates for 250 ms.
        assertEquals(250, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.action_pause).isEnabled());
    }

    @Test
    public void aWinIsRecordedShownAndPlaysTheWinSound() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Gives every media source a duration so ShadowMediaPlayer can prepare it, and collects
        // each player as it is created.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        prefs.edit().putBoolean(app.getString(R.string.pref_play_sound), true).commit();
        saveNearlySolvedGame(5);
        start();
        assertEquals("5", text(R.id.textViewMovesCountData));
        tap(3, 3);

        assertTrue(board.isGameCompleted());
        // The 5 saved moves plus the winning tap give 6 as the best move count.
        assertEquals(6, StatsRepository.getAllStats().get(0).getMinMoves());
        Dialog win = ShadowDialog.getLatestDialog();
        String result = ((TextView) win.findViewById(R.id.textViewResult)).getText().toString();
        // The saved 95 s shows as 01:35. The check stops at "01:3" so the seconds that pass during
        // the frames do not matter.
        assertTrue(result, result.startsWith("You solved the 4x4 puzzle in 01:3"));
        assertTrue(result.endsWith("with 6 moves!"));
        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

        win.findViewById(R.id.buttonShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("6 moves"));

        win.findViewById(R.id.buttonPlayAgain).performClick();
        Host.frames(1);
        assertFalse(win.isShowing());
        assertFalse(board.isGameCompleted());
        assertEquals("0", text(R.id.textViewMovesCountData));
        // Play again resets the board and counts one finished game toward the interstitial.
        assertEquals(1, prefs.getInt("com.sylevel.pref.games.played.interstitial", 0));
    }

    @Test
    public void theSecondCountedWinRunsTheInterstitialThroughTheStandIn() {
        // With one game already counted, the next play again shows a loading dialog with the
        // loading-ad message instead of starting a new game at once.
        prefs.edit().putInt("com.sylevel.pref.games.played.interstitial", 1).commit();
        saveNearlySolvedGame(3);
        start();
        tap(3, 3);
        Dialog win = ShadowDialog.getLatestDialog();
        win.findViewById(R.id.buttonPlayAgain).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading != win && loading.isShowing());
        assertEquals(app.getString(R.string.action_loading_ad),
                ((TextView) loading.findViewById(R.id.textViewMessage)).getText().toString());

        // Two frames later the loading dialog has closed, the counter is back to 0, and a fresh
        // game has begun.
        Host.frames(2);
        assertFalse(loading.isShowing());
        assertEquals(0, prefs.getInt("com.sylevel.pref.games.played.interstitial", -1));
        assertFalse(board.isGameCompleted());
        assertEquals("0", text(R.id.textViewMovesCountData));
    }

    @Test
    public void aSizeChangeDuringAGameAsksFirst() {
        start();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Before any move, changing the size takes effect without a dialog.
        tabs.getTabAt(0).select();
        assertEquals(3, board.getBoardSize());
        tabs.getTabAt(1).select();
        moveNextToGap();

        tabs.getTabAt(2).select();
        // After a move, a size change asks first. The negative answer keeps the size, puts the tab
        // selection back and keeps the move count.
        click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(4, board.getBoardSize());
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals("1", text(R.id.textViewMovesCountData));

        tabs.getTabAt(2).select();
        // The positive answer switches to 5x5 and resets the moves.
        click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(5, board.getBoardSize());
        assertEquals(5, board.getBoard().size());
        assertEquals("0", text(R.id.textViewMovesCountData));
    }

    @Test
    @Config(qualifiers = "land")
    public void theWideLayoutPicksTheSizeFromItsList() {
        start();
        RecyclerView list = activity.findViewById(R.id.boardSizeRecyclerView);
        assertNull(activity.findViewById(R.id.tabLayout));
        assertEquals(6, list.getAdapter().getItemCount());
        // The wide layout has no tabs. In its list, item view type 1 marks the selected size:
        // index 1 (4x4) at the start and index 0 once 3x3 is clicked.
        assertEquals(1, list.getAdapter().getItemViewType(1));
        list.getChildAt(0).performClick();
        assertEquals(3, board.getBoardSize());
        assertEquals(1, list.getAdapter().getItemViewType(0));
        assertNotNull(((com.google.android.material.appbar.MaterialToolbar) activity.findViewById(R.id.toolBar2))
                .getMenu().findItem(R.id.action_refresh));
    }

    @Test
    public void restartAsksFirstDuringAGame() {
        start();
        // Restart asks nothing before the first move, and asks after one.
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        assertNull(ShadowDialog.getLatestDialog());
        moveNextToGap();
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("0", text(R.id.textViewMovesCountData));
        assertFalse(board.isGameCompleted());
    }

    @Test
    public void pauseStopsTheGameAndLosingFocusPausesIt() {
        start();
        moveNextToGap();
        shadowOf(activity).clickMenuItem(R.id.action_pause);
        assertTrue(board.isPaused());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textViewPaused).getVisibility());
        // stateOf round-trips the board through JSON, giving a copy that later taps cannot change.
        PuzzleNumberArray before = GameState.fromJson(stateOf(board)).getBoard();
        // Taps while paused move no tile and leave the move count at 1.
        tap(0, 0);
        tap(board.getBoardSize() - 1, 0);
        assertTrue(board.getBoard().isSameState(before, false));
        assertEquals("1", text(R.id.textViewMovesCountData));

        shadowOf(activity).clickMenuItem(R.id.action_pause);
        assertFalse(board.isPaused());
        assertEquals(View.GONE, activity.findViewById(R.id.textViewPaused).getVisibility());

        // Losing window focus pauses a running game.
        activity.onWindowFocusChanged(false);
        assertTrue(board.isPaused());
    }

    /**
     * Only the boards matter to the callers, so moves and duration are written as zero.
     */
    private static String stateOf(NumbersPuzzleView view) {
        GameState state = new GameState();
        state.setBoardSize(view.getBoardSize());
        state.setMovesCount(0);
        state.setDurationSeconds(0L);
        state.setBoard(view.getBoard());
        state.setOrderedBoard(view.getOrderedBoard());
        return state.toJson();
    }

    @Test
    public void backSavesTheGameAndTheNextStartRestoresIt() {
        start();
        moveNextToGap();
        String saved = stateOf(board);
        // Back finishes the screen and saves the game, but the board keeps its frame callback
        // until the activity is destroyed.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
        assertTrue(framePosted(board));
        controller.pause().stop().destroy();
        // The closed screen's board no longer redraws on every frame.
        assertFalse(framePosted(board));

        start();
        // The next start restores the move count and the board, and removes the saved game from
        // the preferences.
        assertEquals("1", text(R.id.textViewMovesCountData));
        assertTrue(board.getBoard().isSameState(GameState.fromJson(saved).getBoard(), false));
        assertFalse(prefs.contains("com.sylevel.pref.saved.game"));
    }

    @Test
    public void removeAdsGoesThroughTheStoreWhichAnswersUnpaid() {
        start();
        assertTrue(drawerItem(R.id.action_remove_ads).isVisible());
        // The drawer handles the item, and the store replies without a purchase, so the item stays
        // visible and the no-ads preference stays false.
        assertTrue(drawer(R.id.action_remove_ads));
        Host.frames(2);
        assertTrue(drawerItem(R.id.action_remove_ads).isVisible());
        assertFalse(prefs.getBoolean("pref_no_ads_purchased", false));
    }

    @Test
    public void aStoredPurchaseHidesTheItemAndTheAds() {
        // A purchase with state 1 stored before start hides the item, sets the no-ads preference
        // and shows no pending text.
        BillingClient.addPurchaseForTest(new Purchase("remove_ads", "token", 1));
        start();
        assertFalse(drawerItem(R.id.action_remove_ads).isVisible());
        assertTrue(prefs.getBoolean("pref_no_ads_purchased", false));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gameLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.textViewPendingPurchase).getVisibility());
    }

    @Test
    public void aPendingPurchaseShowsThePendingText() {
        // With state 2, the pending text names the item and the item stays visible.
        BillingClient.addPurchaseForTest(new Purchase("remove_ads", "token", 2));
        start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textViewPendingPurchase).getVisibility());
        assertEquals("Purchase pending: Remove ads", text(R.id.textViewPendingPurchase));
        assertTrue(drawerItem(R.id.action_remove_ads).isVisible());
    }

    @Test
    public void theDrawerOpensTheOtherScreensAndPages() {
        start();
        // Each drawer item starts one activity, and getNextStartedActivity takes them off the
        // queue in order.
        drawer(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        drawer(R.id.action_help);
        assertEquals(HelpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        drawer(R.id.action_rate);
        assertEquals(app.getString(R.string.app_page_url), shadowOf(activity).getNextStartedActivity().getDataString());
        drawer(R.id.action_more_apps);
        assertEquals(app.getString(R.string.dev_page_url), shadowOf(activity).getNextStartedActivity().getDataString());
        drawer(R.id.action_share);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

        drawer(R.id.action_about);
        AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
        String content = ((TextView) about.findViewById(android.R.id.message)).getText().toString();
        // The About dialog's message begins with the version name and version code.
        assertTrue(content.startsWith("Version 2.0.18 (42)"));
        assertTrue(about.isShowing());
    }

    @Test
    public void settingsShowTheThreeSwitchesAndHelpItsText() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Host.frames(2);
        RecyclerView list = settings.findViewById(androidx.preference.R.id.recycler_view);
        // Three preference rows.
        assertEquals(3, list.getAdapter().getItemCount());

        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertEquals(app.getString(R.string.help_text), ((TextView) help.findViewById(R.id.textViewHelp)).getText().toString());
    }

    @Test
    public void turningTheSoundPreferenceOnEnablesTheWinSound() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        saveNearlySolvedGame(1);
        start();
        // The sound preference is switched on only after the screen has started, and the win still
        // plays the sound.
        prefs.edit().putBoolean(app.getString(R.string.pref_play_sound), true).commit();
        tap(3, 3);
        assertTrue(board.isGameCompleted());
        assertEquals(1, players.size());
    }
}
