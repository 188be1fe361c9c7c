/*
 * Runs the main puzzle screen. The board view reports each move and the win through onTileMoved
 * and onGameCompleted, which drive the move count, a one-second timer and the pause state.
 * Choosing a board size from tabs or a list starts a new game, after a confirm dialog if a game is
 * under way. An unfinished game is written to shared preferences on back press and read back in
 * onResume. Billing results set a no-ads flag that decides whether loadAds shows the game at once
 * or after the ad helper is ready, and a games-played counter decides when an interstitial follows
 * a win.
 */
package quanovex.biz.numberspuzzle;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Insets;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Vibrator;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.Purchase;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import about.AboutDialog;
import app.config.RequestConfiguration;
import ads.AdHelper;
import ads.AdListener;
import billing.PurchaseList;
import board.BoardSizeItem;
import game.GameNotificationIf;
import helper.ScreenHelper;
import helper.NavigationModeHelper;
import loading.LoadingDialog;
import quanovex.biz.numberspuzzle.base.controls.DrawerLayoutEx;
import quanovex.biz.numberspuzzle.base.controls.GameContainerLayout;
import quanovex.biz.numberspuzzle.feedback.FeedbackActivity;
import quanovex.biz.numberspuzzle.game.stats.presentation.StatsActivity;
import quanovex.biz.numberspuzzle.settings.SettingsActivity;
import quanovex.biz.numberspuzzle.settings.theme.ThemeManager;
import sound.BackgroundMusicController;
import puzzle.state.GameState;
import stats.StatsRepository;
import app.ui.BaseInAppBillingActivity;
import app.ui.OnTabSelectedAdapter;
import util.AppUtils;

/**
 * Main game screen: hosts the board, the move counter and game timer, the board size picker (tabs
 * or a list, whichever the layout has), the drawer menu, billing and ad gating, and the click
 * sound. The board reports moves and wins through GameNotificationIf.
 */
public class MainActivity extends BaseInAppBillingActivity implements GameNotificationIf, BackgroundMusicController.MusicListener
{

    /**
     * Both views are switched in onCreate so the game is hidden and the loading view shows;
     * loadAds swaps them back once the no-ads flag is set or the ad helper reports ready.
     */
    private LinearLayout gameLayout;
    private LinearLayout loadingLayout;

    private ActionBarDrawerToggle drawerToggle;
    private ActionBar actionBar;

    private NavigationView navigationView;
    private TabLayout tabLayout;
    private RecyclerView boardSizeRecycler;

    private NumbersPuzzleView boardView;
    private TextView movesCountText;
    private TextView durationText;
    private TextView pausedText;

    private LoadingDialog loadingDialog;
    /**
     * True when the screen helper reports layout mode 2. Together with showTimeAndMoves it decides
     * whether time and moves go to the action bar or to the info bar text views.
     */
    private boolean isWideLayout = false;
    private boolean showTimeAndMoves = false;
    private boolean playWinAnimation = false;

    /**
     * Moves in the current game. The pause, save, restart and size-change checks all treat 0 as no
     * game under way, and going from 0 to 1 starts the timer.
     */
    private int movesCount = 0;
    /**
     * Written on the timer thread and read on the UI thread; the tick and the reset hold the
     * activity's lock, so neither overwrites the other.
     */
    private volatile long elapsedSeconds = 0;
    /**
     * Set by startTimer and cancelled by stopTimer; before the first start it is null, which
     * stopTimer checks.
     */
    private Timer gameTimer;

    /**
     * mediaService and serviceBound are set only once the connection comes up, and playGameSound
     * checks serviceBound before touching mediaService.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MediaPlayerService.LocalBinder binder = (MediaPlayerService.LocalBinder) service;
            mediaService = binder.getService();
            serviceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceBound = false;
        }
    };

    /**
     * Built with this activity as its MusicListener; onPause and onResume pause and resume it.
     */
    private BackgroundMusicController backgroundMusicController = null;
    private MediaPlayerService mediaService = null;
    private boolean serviceBound = false;
    /**
     * True from bindService until unbindService, whether or not the connection has come up yet.
     */
    private boolean serviceBindRequested = false;
    /**
     * Whether the win sound plays. It is read from preferences in onCreate and onResume, replaced
     * by saved instance state, cleared by onPlayerPaused and set again only while the preference
     * is on.
     */
    private boolean soundEnabled = true;
    private boolean vibrateEnabled = false;

    private AppCompatTextView pendingPurchaseText;
    /**
     * Click handler for the list form of the size picker; the tab form uses tabSelectedListener
     * instead.
     */
    private final TabAdapter.OnItemClickListener boardSizeClickListener = item -> MainActivity.this.onBoardSizeSelected(item);
    /**
     * Maps tab position to board size in the order setupBoardSizeTabs adds the tabs. Position 0
     * gives 3, 4 gives 7, and 5 gives 10, a tab that exists only when the ten board is enabled;
     * any other position does nothing.
     */
    private final OnTabSelectedAdapter tabSelectedListener = new OnTabSelectedAdapter()
    {
        @Override
        public void onTabSelected(TabLayout.Tab tab)
        {
            super.onTabSelected(tab);
            if (tab == null) return;
            switch (tab.getPosition())
            {
                case 0:
                    startNewGame(3);
                    break;
                case 1:
                    startNewGame(4);
                    break;
                case 2:
                    startNewGame(5);
                    break;
                case 3:
                    startNewGame(6);
                    break;
                case 4:
                    startNewGame(7);
                    break;
                case 5:
                    startNewGame(10);
                    break;
            }
        }
    };

    /**
     * Runs on the Timer's background thread once a second. The increment holds the activity lock,
     * and the text update is posted with runOnUiThread because views may only be touched on the UI
     * thread.
     */
    private class GameTimerTask extends TimerTask
    {
        //region Support Methods
        private void updateActionBarTime()
        {
            actionBar.setSubtitle(AppUtils.formatDuration(elapsedSeconds));
        }

        private void updateDurationText()
        {
            durationText.setText(AppUtils.formatDuration(elapsedSeconds));
        }
        // endregion

        // region Overrides

        @Override
        public void run()
        {
            synchronized (MainActivity.this)
            {
                elapsedSeconds++;
            }
            // Same placement test as updateMovesCount: narrow layouts that show info in the action
            // bar get the subtitle, every other layout gets the duration text view.
            runOnUiThread(showTimeAndMoves && !isWideLayout ?
                    this::updateActionBarTime :
                    this::updateDurationText);
        }
        // endregion
    }

    /**
     * Acts only when time and moves belong in the action bar. On wide layouts it blanks the title
     * and subtitle, because updateInfoBar keeps the info bar visible there.
     */
    private void updateActionBarTitle()
    {
        String title;
        if (!showTimeAndMoves) return;

        if (!isWideLayout)
        {
            actionBar.setSubtitle(AppUtils.formatDuration(elapsedSeconds));
            title = String.valueOf(movesCount);
        } else
        {
            actionBar.setSubtitle("");
            title = "";
        }
        actionBar.setTitle(title);
    }

    /**
     * Writes both info bar text views whatever the layout, so they are current if the info bar is
     * visible.
     */
    private void updateGameInfo()
    {
        durationText.setText(AppUtils.formatDuration(elapsedSeconds));
        movesCountText.setText(String.valueOf(movesCount));
    }

    /**
     * Reads the flag that onPurchasesLoaded sets and onProductsLoaded clears; if it is missing,
     * ads are treated as not removed.
     */
    private boolean isNoAdsPurchased()
    {
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_no_ads_purchased", false);
    }

    /**
     * Tapping the size that is already selected returns early with no new game. Otherwise
     * startNewGame either resets at once or asks first, and the list highlight moves to the tapped
     * size; if the user keeps the old game, onKeepGameCancelled moves the highlight back. A size
     * outside the listed cases only moves the highlight.
     */
    private void onBoardSizeSelected(BoardSizeItem item)
    {
        int size = item.getBoardSize();
        switch (size)
        {
            case 3:
                if (item.isSelected()) return;
                startNewGame(3);
                break;
            case 4:
                if (item.isSelected()) return;
                startNewGame(4);
                break;
            case 5:
                if (item.isSelected()) return;
                startNewGame(5);
                break;
            case 6:
                if (item.isSelected()) return;
                startNewGame(6);
                break;
            case 7:
                if (item.isSelected()) return;
                startNewGame(7);
                break;
            case 10:
                if (item.isSelected()) return;
                startNewGame(10);
                break;
        }

        TabAdapter adapter = (TabAdapter) boardSizeRecycler.getAdapter();
        if (adapter != null) adapter.setSelected(item.getBoardSize());
    }

    /**
     * Handles the menu inflated on toolBar2. togglePause refreshes this toolbar's pause item
     * itself through updatePauseMenuItem.
     */
    private boolean onToolbarItemClick(MenuItem item)
    {
        if (item.getItemId() == R.id.action_refresh)
        {
            restartGame();
            return true;
        } else if (item.getItemId() == R.id.action_pause)
        {
            togglePause();
            return true;
        }
        return false;
    }

    private boolean onNavigationItemClick(DrawerLayoutEx drawerLayout, MenuItem item)
    {
        // The drawer closes for every item, matched or not, before the id is checked.
        drawerLayout.closeDrawer(Gravity.START);

        int id = item.getItemId();
        if (id == R.id.action_stats)
        {
            openStats();
            return true;
        } else if (id == R.id.action_help)
        {
            openHelp();
            return true;
        } else if (id == R.id.action_change_theme)
        {
            ThemeManager.openThemeSettings(this);
            return true;
        } else if (id == R.id.action_settings)
        {
            openSettings();
            return true;
        } else if (id == R.id.action_remove_ads)
        {
            // If the product already reads as purchased, the user sees the pending toast instead
            // of a second purchase flow.
            if (isProductPurchased("remove_ads"))
            {
                ScreenHelper.showToast(this,
                        getString(R.string.purchase_pending_toast), true);
            } else
            {
                launchPurchaseFlow("remove_ads");
            }
            return true;
        } else if (id == R.id.action_feedback)
        {
            FeedbackActivity.start(this);
            return true;
        } else if (id == R.id.action_share)
        {
            shareApp();
            return true;
        } else if (id == R.id.action_rate)
        {
            AppUtils.openUrl(this, getString(R.string.app_page_url));
            return true;
        } else if (id == R.id.action_more_apps)
        {
            AppUtils.openUrl(this, getString(R.string.dev_page_url));
            return true;
        } else if (id == R.id.action_about)
        {
            showAboutDialog();
            return true;
        }
        return false;
    }

    // region Activity lifecycle

    @Override
    protected int getSystemBarsStyle() {
        // Hidden system bars come back briefly on a swipe.
        return WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Resources resources = getResources();
        isWideLayout = (ScreenHelper.getLayoutMode(this) == 2);
        showTimeAndMoves = resources.getBoolean(R.bool.display_time_and_moves_in_action_bar);
        playWinAnimation = resources.getBoolean(R.bool.win_dialog_plays_animation);

        gameLayout = findViewById(R.id.gameLayout);
        loadingLayout = findViewById(R.id.loadingLayout);

        // The game stays hidden behind the loading view until loadAds reveals it.
        gameLayout.setVisibility(View.INVISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);

        MaterialToolbar materialToolbar = findViewById(R.id.toolBar);
        setSupportActionBar(materialToolbar);

        // Only some layouts have toolBar2. When present it gets its own copy of the main menu and
        // its own click handler.
        MaterialToolbar mainToolbar = findViewById(R.id.toolBar2);
        if (mainToolbar != null)
        {
            mainToolbar.inflateMenu(R.menu.main_activity);
            mainToolbar.setOnMenuItemClickListener(this::onToolbarItemClick);
        }

        actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            if (isWideLayout)
            {
                actionBar.setSubtitle("");
            }
        }

        DrawerLayoutEx drawerLayout = findViewById(R.id.drawerLayout);
        // The toggle keeps the home button in step with the drawer; onOptionsItemSelected passes
        // items to it first so the home button opens the drawer.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.action_nav_open, R.string.action_nav_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        navigationView = findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(item -> onNavigationItemClick(drawerLayout, item));


        tabLayout = findViewById(R.id.tabLayout);
        boardSizeRecycler = findViewById(R.id.boardSizeRecyclerView);
        setupBoardSizeTabs();

        GameContainerLayout container = findViewById(R.id.gameContainer);
        //noinspection Convert2Lambda
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                if (isWideLayout)
                {
                    // 2 = gesture navigation
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                            NavigationModeHelper.getNavigationMode(MainActivity.this) == 2)
                    {
                        Insets insets;
                        // Above API 30 the typed getInsets call is used; API 29 and 30 use the
                        // older getSystemGestureInsets.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R)
                        {
                            insets = container.getRootWindowInsets().getInsets(
                                    WindowInsets.Type.systemGestures());
                        } else
                        {
                            insets = container.getRootWindowInsets().getSystemGestureInsets();
                        }
                        container.setPadding(0, insets.top, 0, insets.bottom);
                    }

                }
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        boardView = findViewById(R.id.NumbersPuzzleView);
        durationText = findViewById(R.id.textViewGameDuration);
        movesCountText = findViewById(R.id.textViewMovesCountData);

        pausedText = findViewById(R.id.textViewPaused);
        pausedText.setVisibility(View.GONE);

        // The tab is selected before the listener is attached, so showing the board's current size
        // does not call startNewGame.
        if (tabLayout != null)
        {
            tabLayout.selectTab(tabLayout.getTabAt(boardSizeToTabIndex(boardView.getBoardSize())));
            tabLayout.addOnTabSelectedListener(tabSelectedListener);
        }

        // The list form of the picker is highlighted the same way, without a listener involved.
        if (boardSizeRecycler != null)
        {
            TabAdapter adapter = (TabAdapter) boardSizeRecycler.getAdapter();
            if (adapter != null) adapter.setSelected(boardView.getBoardSize());
        }


        pendingPurchaseText = findViewById(R.id.textViewPendingPurchase);
        pendingPurchaseText.setVisibility(View.GONE);

        backgroundMusicController = new BackgroundMusicController(this, this);


        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        soundEnabled = pref.getBoolean(getString(R.string.pref_play_sound), false);
        // Hardware volume keys adjust the music stream while this screen is up.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Back saves only a game that has moves and is not won, then always finishes. onResume
        // later restores the saved game from preferences.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true)
        {
            @Override
            public void handleOnBackPressed()
            {
                if (!boardView.isGameCompleted() && movesCount > 0)
                {
                    saveGame();
                }
                finish();
            }
        });

        // Instance state overrides the counters and replaces the play-sound value read from
        // preferences above.
        if (savedInstanceState != null)
        {
            movesCount = savedInstanceState.getInt("state_moves_count");
            elapsedSeconds = savedInstanceState.getLong("state_elapsed_time");
            soundEnabled = savedInstanceState.getBoolean("quanovex.biz.numberspuzzle.play_sound");
        }

        // Refreshes every display from the restored or zero counters. updateInfoBar hides the info
        // bar when the action bar carries time and moves.
        updateMovesCount();
        updateInfoBar();
        updateActionBarTitle();
        updateGameInfo();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {

        // Wide layouts get no action bar menu.
        if (!isWideLayout)
        {
            getMenuInflater().inflate(R.menu.main_activity, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        // The drawer toggle consumes the home button, so it is checked before the game actions.
        if (drawerToggle.onOptionsItemSelected(item))
        {
            return true;
        } else if (item.getItemId() == R.id.action_refresh)
        {
            restartGame();
            return true;
        } else if (item.getItemId() == R.id.action_pause)
        {
            togglePause();
            invalidateOptionsMenu();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        stopTimer();
        backgroundMusicController.pause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // Updates the action bar's pause item, while updatePauseMenuItem does the same for
        // toolBar2. Pause is enabled only while a game has moves and is not won.
        MenuItem pause = menu.findItem(R.id.action_pause);
        if (pause != null)
        {
            pause.setIcon(
                    boardView.isPaused() ? R.drawable.ic_play_24dp :
                            R.drawable.ic_pause_24dp);
            pause.setEnabled(movesCount > 0 && !boardView.isGameCompleted());
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        backgroundMusicController.resume();

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        soundEnabled = pref.getBoolean(getString(R.string.pref_play_sound), false);
        vibrateEnabled = pref.getBoolean(getString(R.string.pref_vibrate_device), false);

        // The saved game is applied before the timer check, so its move count decides whether the
        // clock resumes. A paused game, a won game or a game with no moves keeps the timer
        // stopped.
        restoreSavedGame();
        if (!boardView.isPaused() && !boardView.isGameCompleted() && movesCount > 0)
        {
            resumeTimer();
        }

        pausedText.setVisibility(boardView.isPaused() ? View.VISIBLE : View.GONE);
        updatePauseMenuItem();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // These keys must match the reads in onCreate.
        outState.putInt("state_moves_count", movesCount);
        outState.putLong("state_elapsed_time", elapsedSeconds);
        outState.putBoolean("quanovex.biz.numberspuzzle.play_sound", soundEnabled);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Binding in onStart and unbinding in onStop holds the service only while the activity is
        // visible.
        bindMediaService();
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        unbindMediaService();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        // Losing window focus pauses a running game. Regaining focus does not resume it; the user
        // resumes through the pause action.
        if (!hasFocus &&
                movesCount > 0 && !boardView.isGameCompleted() && !boardView.isPaused())
        {
            togglePause();
        }
    }

    // endregion

    // region Game and billing events

    @Override
    public void onTileMoved(int theNumber)
    {

        // Pre-increment: the move that takes the count from 0 to 1 starts the timer and enables
        // the pause items. Later moves only update the count and vibrate.
        if (++movesCount == 1)
        {
            startTimer();
            invalidateOptionsMenu();
            updatePauseMenuItem();
        }
        updateMovesCount();
        vibrateDevice();
    }

    @Override
    public void onGameCompleted()
    {
        // The games-played count rises before the dialog opens, so its buttons see the new value.
        // Stopping the timer freezes elapsedSeconds for the stats and the result text.
        incrementGamesPlayed();
        stopTimer();
        invalidateOptionsMenu();
        updatePauseMenuItem();

        // Stats take milliseconds, so 95 seconds are recorded as 95000.
        StatsRepository.recordGame(
                boardView.getBoardSize(),
                movesCount,
                (elapsedSeconds * 1000L));

        // formatElapsedTime turns 95 seconds into 01:35.
        String result = getString(R.string.game_completed_dialog_content,
                boardView.getBoardSizeAsString(),
                DateUtils.formatElapsedTime(elapsedSeconds),
                movesCount);
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_win);
        Window win = dialog.getWindow();

        if (win != null)
        {
            win.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The window is not focusable, so window focus stays with the activity and
            // onWindowFocusChanged does not react to the dialog.
            win.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }

        // Not cancelable, so the dialog closes only through Play again or OK.
        dialog.setCancelable(false);

        LottieAnimationView animationView = dialog.findViewById(R.id.animationViewWinner);
        if (playWinAnimation)
        {
            animationView.playAnimation();
            animationView.setVisibility(View.VISIBLE);
        } else
        {
            animationView.setVisibility(View.GONE);
        }

        TextView tv = dialog.findViewById(R.id.textViewResult);
        tv.setText(result);

        Button play = dialog.findViewById(R.id.buttonPlayAgain);
        play.setOnClickListener(v -> onPlayAgainClicked(dialog, v));

        Button share = dialog.findViewById(R.id.buttonShare);
        share.setOnClickListener(v -> onShareClicked(v));

        Button ok = dialog.findViewById(R.id.buttonOk);
        ok.setOnClickListener(v -> onDialogOkClicked(dialog, v));
        dialog.show();

        playGameSound();

    }

    /**
     * If an interstitial is due and ads are not removed, the reset waits for ResetGameCallback
     * after the ad closes or fails to show. Otherwise the board resets at once.
     */
    private void onPlayAgainClicked(Dialog dialog, View v)
    {

        dialog.dismiss();
        if (shouldShowInterstitial() && !isNoAdsPurchased())
        {
            showLoadingAd();
            app.showInterstitial(new ResetGameCallback(MainActivity.this));
        } else
        {
            resetGame();
        }
    }

    private void onShareClicked(View v)
    {

        shareGameResult();
    }

    /**
     * OK keeps the won board. An interstitial may still play, after which only the counter is
     * reset.
     */
    private void onDialogOkClicked(Dialog dialog, View v)
    {
        dialog.dismiss();
        if (shouldShowInterstitial() && !isNoAdsPurchased())
        {
            showLoadingAd();
            app.showInterstitial(new ResetCounterCallback(MainActivity.this));
        }
    }

    @Override
    public void onPurchasesLoaded(PurchaseList purchases)
    {
        super.onPurchasesLoaded(purchases);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // State 1 stores the no-ads flag and the purchase token and hides both remove-ads items;
        // the toast shows only if the flag was not already set. State 2 keeps remove ads visible
        // and shows the pending banner. Any other state, or no purchase, hides the banner.
        Purchase removeAdsPurchase = purchases.getPurchase("remove_ads");
        String pendingPurchase = null;

        // purchase state: 1 = purchased, 2 = pending
        if (removeAdsPurchase != null && removeAdsPurchase.d() == 1)
        {
            if (!prefs.getBoolean("pref_no_ads_purchased", false))
            {
                ScreenHelper.showToast(this,
                        getString(R.string.main_activity_in_app_purchase_status_ok,
                                getString(R.string.app_name)), true);
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("pref_no_ads_purchased", true);
            editor.putString("pref_no_ads_purchased_token", removeAdsPurchase.e());
            editor.apply();
            setRemoveAdsVisible(false);
            setConsumeRemoveAdsVisible(false);
        } else if (removeAdsPurchase != null && removeAdsPurchase.d() == 2)
        {
            setRemoveAdsVisible(true);
            pendingPurchase = getString(R.string.action_remove_adds);
        }

        if (pendingPurchase != null && !pendingPurchase.isEmpty())
        {
            showPendingPurchase(pendingPurchase);
        } else
        {
            hidePendingPurchase();
        }
    }

    @Override
    public void onProductsLoaded(HashMap<String, com.android.billingclient.api.f_2> availableProducts)
    {
        super.onProductsLoaded(availableProducts);

        // When the remove-ads product is returned, the stored flag and token are cleared and the
        // buy item is shown; loadAds runs either way.
        if (availableProducts.get("remove_ads") != null)
        {
            //remove the no ad purchased flag from the preferences
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putBoolean("pref_no_ads_purchased", false);
            editor.remove("pref_no_ads_purchased_token");
            editor.apply();
            setRemoveAdsVisible(true);
            setConsumeRemoveAdsVisible(false);
        }

        loadAds();
    }

    @Override
    public void onPurchaseFlowEnded()
    {
        super.onPurchaseFlowEnded();
        // Ads are loaded again after every purchase flow, so a no-ads flag stored meanwhile
        // decides whether the game shows at once.
        loadAds();
    }
    // endregion

    // region MusicService listener

    @Override
    public void onPlayerPaused()
    {
        // When background music pauses, the win sound is turned off. On resume or a preference
        // change it comes back only if the preference allows it.
        disableSound();
    }

    @Override
    public void onPlayerResumed()
    {
        enableSoundIfPreferred();
    }

    @Override
    public void onSoundPrefChanged()
    {
        enableSoundIfPreferred();
    }
    // endregion

    // region Support and helper methods

    final void resetGame()
    {
        resetTimer();
        movesCount = 0;
        updateMovesCount();
        //noinspection ConstantConditions
        boardView.newGame();
        pausedText.setVisibility(View.GONE);
        invalidateOptionsMenu();
        updatePauseMenuItem();
    }

    /**
     * A game under way needs confirmation. The -1 tells onNewGameConfirmed to keep the current
     * size.
     */
    private void restartGame()
    {
        if (movesCount > 0 && !boardView.isGameCompleted())
        {

            showEndGameDialog(boardView.getBoardSize(), -1);
        } else
        {
            resetGame();
        }
    }

    /**
     * Does nothing before the first move. Pausing freezes the board and the timer and dims the
     * board slightly; resuming restarts the timer from the stored seconds.
     */
    private void togglePause() {
        if (movesCount <= 0) return;

        if (boardView.isPaused()) {
            // Resuming
            boardView.resume();
            resumeTimer();
            pausedText.setVisibility(View.GONE);
            boardView.setAlpha(1.0f);
        } else {
            // Pausing
            boardView.pause();
            stopTimer();
            pausedText.setVisibility(View.VISIBLE);
            boardView.setAlpha(0.95f);
        }
        invalidateOptionsMenu();
        updatePauseMenuItem();
    }

    private void updatePauseMenuItem() {
        // Looked up on each call, because toolBar2 exists only in some layouts.
        MaterialToolbar toolbar = findViewById(R.id.toolBar2);
        if (toolbar != null) {
            MenuItem item = toolbar.getMenu().findItem(R.id.action_pause);
            if (item != null) {
                item.setIcon(boardView.isPaused() ? R.drawable.ic_play_24dp : R.drawable.ic_pause_24dp);
                item.setEnabled(movesCount > 0 && !boardView.isGameCompleted());
            }
        }
    }

    private void resumeTimer() {
        startTimer();
    }

    /**
     * Any running timer is cancelled first, so two tasks never tick at once. A cancelled Timer
     * cannot be scheduled again, hence the new instance. The delay of 0 makes the first tick run
     * at once, adding one second on every start.
     */
    private void startTimer() {
        stopTimer();
        gameTimer = new Timer();
        gameTimer.scheduleAtFixedRate(new GameTimerTask(), 0, 1000);
    }

    private void stopTimer()
    {
        if (gameTimer != null)
        {
            // purge drops cancelled tasks from the queue; cancel stops the timer thread after any
            // tick already in progress.
            gameTimer.purge();
            gameTimer.cancel();
        }
    }

    private void resetTimer()
    {
        stopTimer();
        synchronized (this)
        {
            elapsedSeconds = 0;
        }
        // Both time displays are refreshed so they show zero straight away.
        updateActionBarTitle();
        updateGameInfo();
    }

    private void playGameSound()
    {
        // Needs both the preference and a live connection; mediaService is assigned before
        // serviceBound becomes true.
        if (soundEnabled && serviceBound)
        {
            mediaService.playSound();
        }
    }

    private void bindMediaService()
    {
        // bindService returns false when the service cannot be bound. Keeping that result means
        // onStop unbinds only after a successful call, because unbinding a connection that is not
        // bound throws.
        serviceBindRequested = bindService(new Intent(this, MediaPlayerService.class), serviceConnection, BIND_AUTO_CREATE);
    }

    private void unbindMediaService()
    {
        if (!serviceBindRequested) return;

        unbindService(serviceConnection);
        serviceBindRequested = false;
        // An explicit unbind does not call onServiceDisconnected, so serviceBound is cleared here.
        serviceBound = false;
    }

    private void disableSound()
    {
        soundEnabled = false;
    }

    private void enableSoundIfPreferred()
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        boolean enabled = prefs.getBoolean(getString(R.string.pref_play_sound), false);

        // Never turns sound off; only disableSound does that.
        if (!enabled) return;
        soundEnabled = true;
    }

    private void openSettings()
    {
        Intent i = new Intent(this, SettingsActivity.class);
        startActivity(i);
    }

    private void openHelp()
    {
        Intent i = new Intent(this, HelpActivity.class);
        startActivity(i);
    }

    private void openStats()
    {
        StatsActivity.start(this);
    }

    private void shareApp()
    {

        String shareText = getString(R.string.social_share_text,
                getString(R.string.app_name));
        ScreenHelper.share(this,
                shareText, shareText,
                getString(R.string.app_page_url),
                getString(R.string.action_share));
    }

    private void shareGameResult()
    {
        // Only a won game is shared. The subject and the body are filled from the same four
        // values.
        if (!boardView.isGameCompleted()) return;

        String dimensions = boardView.getBoardSizeAsString();
        String appName = getString(R.string.app_name);
        String duration = DateUtils.formatElapsedTime(elapsedSeconds);
        String emailSubject = getString(R.string.social_share_subject_game_completed,
                dimensions,
                appName,
                duration,
                movesCount);
        String shareText = getString(R.string.social_share_text_game_completed,
                dimensions,
                appName,
                duration,
                movesCount);

        ScreenHelper.share(this,
                shareText, emailSubject,
                getString(R.string.app_page_url),
                getString(R.string.action_share));

    }

    private void setRemoveAdsVisible(boolean isVisible)
    {
        // The null check covers a menu that lacks this item.
        MenuItem item = navigationView.getMenu().findItem(R.id.action_remove_ads);
        if (item != null) item.setVisible(isVisible);
    }

    private void setConsumeRemoveAdsVisible(boolean isVisible)
    {
        MenuItem item = navigationView.getMenu().findItem(R.id.action_consume_remove_ads);
        if (item != null) item.setVisible(isVisible);
    }

    private void updateMovesCount()
    {
        // Same placement rule as the timer tick: narrow layouts with action bar info use the
        // title, every other layout uses the text view.
        if (showTimeAndMoves && !isWideLayout)
        {
            actionBar.setTitle(String.valueOf(movesCount));
        } else
        {
            movesCountText.setText(String.valueOf(movesCount));
        }
    }

    private void updateInfoBar()
    {
        View infoBarLayout = findViewById(R.id.infoBarLayout);
        if (infoBarLayout != null)
        {
            infoBarLayout.setVisibility(
                    showTimeAndMoves && !isWideLayout ?
                            View.GONE : View.VISIBLE);
        }
    }

    private void hidePendingPurchase()
    {
        pendingPurchaseText.setVisibility(View.GONE);
    }

    private void showPendingPurchase(String productName)
    {
        pendingPurchaseText.setText(getString(R.string.purchase_pending, productName));
        pendingPurchaseText.setVisibility(View.VISIBLE);
    }

    /**
     * An interstitial is due once two or more games have been won since the counter was last
     * reset. For example, the second win raises the count from 1 to 2, so that win's dialog
     * buttons show an ad.
     */
    private boolean shouldShowInterstitial()
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        int count = prefs.getInt("com.sylevel.pref.games.played.interstitial", 0);
        return (count >= 2);
    }

    /**
     * Called on each win, before the dialog buttons call shouldShowInterstitial.
     */
    private void incrementGamesPlayed()
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        int count = prefs.getInt("com.sylevel.pref.games.played.interstitial", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("com.sylevel.pref.games.played.interstitial", ++count);
        editor.apply();
    }

    final void resetInterstitialCounter()
    {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putInt("com.sylevel.pref.games.played.interstitial", 0);
        editor.apply();
    }

    final void dismissLoadingAd()
    {
        if (loadingDialog != null)
        {
            loadingDialog.dismiss();
        }
        // Nulled so the next showLoadingAd builds a fresh dialog.
        loadingDialog = null;
    }

    /**
     * Creates the dialog only if none exists, and shows it only if it is not already showing.
     */
    private void showLoadingAd()
    {
        if (loadingDialog == null)
        {
            loadingDialog = LoadingDialog.newInstance(this);
            loadingDialog.setType(LoadingDialog.LoadingType.LOADING)
                    .setDismissible(false)
                    .setMessageText(getString(R.string.action_loading_ad));
        }
        if (!loadingDialog.isShowing()) loadingDialog.showDialog();
    }

    /**
     * One-shot: the saved game is applied and then deleted, so it is restored only once. Moves or
     * time missing from the state leave the current values in place.
     */
    private void restoreSavedGame()
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (!prefs.contains("com.sylevel.pref.saved.game")) return;

        String savedGame = prefs.getString("com.sylevel.pref.saved.game", null);
        if (savedGame != null)
        {
            GameState state = GameState.fromJson(savedGame);
            Integer savedMoves = state.getMovesCount();
            if (savedMoves != null)
            {
                movesCount = savedMoves;
                updateMovesCount();
            }
            Long savedTime = state.getDurationSeconds();
            if (savedTime != null)
            {
                elapsedSeconds = savedTime;
            }
            boardView.restoreGame(state.getBoard(), state.getOrderedBoard());
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove("com.sylevel.pref.saved.game");
            editor.apply();
        }
    }

    /**
     * Stores the board, its ordered form, the size, the moves and the seconds as JSON under the
     * key that restoreSavedGame reads.
     */
    private void saveGame()
    {
        GameState state = new GameState();
        state.setDurationSeconds(elapsedSeconds);
        state.setMovesCount(movesCount);
        state.setBoardSize(boardView.getBoardSize());
        state.setBoard(boardView.getBoard());
        state.setOrderedBoard(boardView.getOrderedBoard());
        String serialized = state.toJson();
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putString("com.sylevel.pref.saved.game", serialized);
        editor.apply();
    }

    /**
     * With ads removed, the game shows at once. Otherwise it stays hidden until the ad helper
     * reports ready, and onExit closes the activity.
     */
    private void loadAds()
    {
        if (isNoAdsPurchased())
        {
            loadingLayout.setVisibility(View.GONE);
            gameLayout.setVisibility(View.VISIBLE);
            return;
        }

        AdHelper.initialize(this, false,
                new RequestConfiguration(RequestConfiguration.ChildDirectedTreatment.FALSE,
                        RequestConfiguration.UnderAgeConsent.FALSE,
                        RequestConfiguration.MaxAdContentRating.UNSPECIFIED),
                new AdListener()
                {
                    @Override
                    public void onExit()
                    {
                        MainActivity.this.finish();
                    }

                    @Override
                    public void onReady()
                    {

                        loadingLayout.setVisibility(View.GONE);
                        gameLayout.setVisibility(View.VISIBLE);
                        app.loadInterstitial(null);
                    }
                });
    }

    /**
     * Fills whichever picker the layout has, checking for tabs first. The order 3, 4, 5, 6, 7,
     * then 10 when enabled, must match tabSelectedListener and boardSizeToTabIndex.
     */
    private void setupBoardSizeTabs()
    {
        Resources resources = getResources();
        boolean tenBoardEnabled = resources.getBoolean(R.bool.enable_ten_board);
        if (tabLayout != null)
        {
            tabLayout.addTab(tabLayout.newTab().setText(R.string.board_size_3x3));
            tabLayout.addTab(tabLayout.newTab().setText(R.string.board_size_4x4));
            tabLayout.addTab(tabLayout.newTab().setText(R.string.board_size_5x5));
            tabLayout.addTab(tabLayout.newTab().setText(R.string.board_size_6x6));
            tabLayout.addTab(tabLayout.newTab().setText(R.string.board_size_7x7));
            if (tenBoardEnabled)
            {
                tabLayout.addTab(tabLayout.newTab().setText(R.string.board_size_10x10));
            }
        } else if (boardSizeRecycler != null)
        {
            boardSizeRecycler.setLayoutManager(new LinearLayoutManager(this));
            TabAdapter adapter = new TabAdapter(this);
            adapter.setOnItemClickListener(boardSizeClickListener);
            boardSizeRecycler.setAdapter(adapter);

            ArrayList<BoardSizeItem> dataSet = new ArrayList<>();

            BoardSizeItem item = new BoardSizeItem();
            item.setTitle(getString(R.string.board_size_3x3));
            item.setBoardSize(3);
            item.setSelected(false);

            dataSet.add(item);

            item = new BoardSizeItem();
            item.setTitle(getString(R.string.board_size_4x4));
            item.setBoardSize(4);
            item.setSelected(false);
            dataSet.add(item);

            item = new BoardSizeItem();
            item.setTitle(getString(R.string.board_size_5x5));
            item.setBoardSize(5);
            item.setSelected(false);
            dataSet.add(item);

            item = new BoardSizeItem();
            item.setTitle(getString(R.string.board_size_6x6));
            item.setBoardSize(6);
            item.setSelected(false);
            dataSet.add(item);

            item = new BoardSizeItem();
            item.setTitle(getString(R.string.board_size_7x7));
            item.setBoardSize(7);
            item.setSelected(false);
            dataSet.add(item);

            if (tenBoardEnabled)
            {
                item = new BoardSizeItem();
                item.setTitle(getString(R.string.board_size_10x10));
                item.setBoardSize(10);
                item.setSelected(false);
                dataSet.add(item);
            }

            adapter.setItems(dataSet);
        }
    }

    /**
     * Changes size at once when no game is under way. Otherwise the change waits for the confirm
     * dialog.
     */
    private void startNewGame(final int newBoardSize)
    {
        if (boardView.isGameCompleted() || movesCount <= 0)
        {
            boardView.setBoardSize(newBoardSize);
            resetGame();
        } else
        {
            showEndGameDialog(boardView.getBoardSize(), newBoardSize);
        }
    }

    private void showAboutDialog()
    {

        Calendar currentDate = Calendar.getInstance();

        String aboutContent = getString(R.string.about_dialog_content, "2.0.18",
                42,
                currentDate.get(Calendar.YEAR));
        AboutDialog aboutDialog = new AboutDialog(this, R.string.action_about, aboutContent);
        aboutDialog.setIconResource(R.mipmap.ic_launcher);
        aboutDialog.showWithFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    private void showEndGameDialog(final int currentBoardSize, final int newBoardSize)
    {
        // Each button captures one size: confirm applies the new size, and cancel restores the
        // picker to the current size.
        Dialog dialog = new AlertDialog
                .Builder(this)
                .setTitle(R.string.end_game_dialog_title)
                .setMessage(R.string.end_game_dialog_message)
                .setPositiveButton(R.string.end_game_dialog_positive_button,
                        (dialogInterface, which) -> onNewGameConfirmed(newBoardSize, dialogInterface, which))
                .setNegativeButton(R.string.end_game_dialog_negative_button, (dialogInterface, which) -> onKeepGameCancelled(currentBoardSize, dialogInterface, which))
                .setCancelable(false)
                .create();
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null)
        {
            // Not focusable, so opening the dialog does not take window focus from the activity
            // and set off the auto-pause in onWindowFocusChanged.
            dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        dialog.show();
    }

    private void onNewGameConfirmed(int newBoardSize, DialogInterface dialog, int which)
    {
        // The -1 from restartGame skips the picker and size update. A positive size moves the
        // picker and the board before the reset.
        if (newBoardSize > 0)
        {
            if (tabLayout != null)
            {
                tabLayout.selectTab(tabLayout.getTabAt(boardSizeToTabIndex(newBoardSize)));
            }

            if (boardSizeRecycler != null)
            {
                TabAdapter adapter = (TabAdapter) boardSizeRecycler.getAdapter();
                if (adapter != null) adapter.setSelected(newBoardSize);
            }
            boardView.setBoardSize(newBoardSize);
        }
        resetGame();
    }

    private void onKeepGameCancelled(final int currentBoardSize, DialogInterface dialog, int which)
    {
        if (currentBoardSize > 0)
        {
            if (tabLayout != null)
            {
                // The listener is removed while the old tab is reselected, so the change does not
                // call startNewGame and reopen this dialog.
                tabLayout.removeOnTabSelectedListener(tabSelectedListener);
                tabLayout.selectTab(tabLayout.getTabAt(boardSizeToTabIndex(currentBoardSize)));
                tabLayout.addOnTabSelectedListener(tabSelectedListener);
            }
            if (boardSizeRecycler != null)
            {
                TabAdapter adapter = (TabAdapter) boardSizeRecycler.getAdapter();
                if (adapter != null) adapter.setSelected(currentBoardSize);
            }
        }
    }

    private int boardSizeToTabIndex(int boardSize)
    {
        // Reverse of tabSelectedListener; any size not listed, including -1, maps to tab 0. For
        // example, 7 gives 4.
        switch (boardSize)
        {
            case 3:
            default:
                return 0;
            case 4:
                return 1;
            case 5:
                return 2;
            case 6:
                return 3;
            case 7:
                return 4;
            case 10:
                return 5;
        }
    }

    private void vibrateDevice()
    {
        // Vibrates for 250 ms on each move while the preference read in onResume is on.
        if (!vibrateEnabled) return;

        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        //noinspection ConstantConditions
        vibrator.vibrate(250);
    }
    // endregion
}
