/*
 * Shows saved game statistics in a list, offers a menu action to clear them, and shows a banner ad
 * unless the no-ads purchase flag is set. onCreate reads all stats from StatsRepository once and
 * gives them to the adapter. The clear action asks for confirmation, resets the repository and
 * closes the screen. When a banner exists, the activity's lifecycle callbacks pass resume, pause
 * and destroy on to it; when no banner was built, adView stays null and those calls are skipped.
 */
package quanovex.biz.numberspuzzle.game.stats.presentation;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdHelper;

import app.ui.BaseActivity;

import app.ui.stats.GameStatsAdapter;
import app.ui.stats.SpacingItemDecoration;

import com.google.android.gms.ads.AdView;

import quanovex.biz.numberspuzzle.R;

import stats.StatsRepository;

public final class StatsActivity extends BaseActivity {
    private AdView adView;

    /**
     * The negative button has no listener, so choosing it only dismisses the dialog and leaves the
     * stats untouched.
     */
    private final void showClearStatsDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.clear_stats_dialog_title)
                .setMessage(R.string.clear_stats_dialog_message)
                .setPositiveButton(R.string.clear_stats_dialog_message_positive_button, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int whichButton) {
                        StatsActivity.this.onClearStatsConfirmed(dialog, whichButton);
                    }
                }).setNegativeButton(R.string.clear_stats_dialog_message_negative_button, null).create().show();

    }

    /**
     * The screen is closed after the reset instead of being refreshed, because the adapter still
     * holds the list read in onCreate.
     */
    private final void onClearStatsConfirmed(DialogInterface dialog, int which) {
        StatsRepository.reset();
        this.finish();
    }

    /**
     * Starts this screen through the shared Launcher instance.
     */
    public static final void start(Context context) {
        StatsActivity.launcher.start(context);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        FrameLayout adContainer;
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_recycler);
        this.setSupportActionBar(this.findViewById(R.id.toolBar));
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        RecyclerView recyclerView = this.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacingItemDecoration(this.getResources().getDimensionPixelSize(R.dimen.stats_card_margin)));
        // The stats are read a single time here; the list does not update if the repository
        // changes while the screen is open.
        GameStatsAdapter adapter = new GameStatsAdapter(this, StatsRepository.getAllStats());
        recyclerView.setAdapter(adapter);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        adContainer = this.findViewById(R.id.adViewContainer);
        // The banner is built only when pref_no_ads_purchased is false; otherwise adView stays
        // null, which the lifecycle methods check.
        if (!prefs.getBoolean("pref_no_ads_purchased", false)) {
            adContainer.setVisibility(View.VISIBLE);
            AdHelper.setupAdContainer(this, R.id.adViewContainer);
            String bannerId = this.getString(R.string.admob_banner_id);
            this.adView = AdHelper.createBannerAd(this, adContainer, bannerId);
        } else {
            adContainer.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.stats_activity, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The first menu item is taken to be the clear-stats action, so the stats_activity menu
        // must keep it in first place. It is hidden while the repository has no data.
        MenuItem clearStatsMenuItem = menu.getItem(0);
        if (clearStatsMenuItem != null) {
            clearStatsMenuItem.setVisible(StatsRepository.hasData());
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHomeOrClearStats;
        // Up navigation behaves like a back press.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            isHomeOrClearStats = true;
        } else if (item.getItemId() == R.id.action_clear_stats) {
            this.showClearStatsDialog();
            isHomeOrClearStats = true;
        } else {
            isHomeOrClearStats = super.onOptionsItemSelected(item);
        }

        return isHomeOrClearStats;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner resumes after super.onResume and pauses before super.onPause, so the ad runs
        // only while the activity is in the resumed state.
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    @Override
    protected void onPause() {
        if (this.adView != null) {
            this.adView.pause();
        }

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before the activity finishes its own teardown.
        if (this.adView != null) {
            this.adView.destroy();
        }

        super.onDestroy();
    }

    public static final class Launcher {
        public final void start(Context context) {
            context.startActivity(new Intent(context, StatsActivity.class));
        }

        private Launcher() {
        }
    }

    /**
     * A single launcher instance backs the static start method.
     */
    public static final StatsActivity.Launcher launcher = new StatsActivity.Launcher();

}
