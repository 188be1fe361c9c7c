/*
 * Lists the app's themes as radio choices and applies whichever one the user picks. onCreate
 * reuses the shared recycler layout, hides its ad container and builds the list of choices from
 * ThemeManager.Theme. The System theme is left out below API 29. Picking a theme calls
 * ThemeManager.setTheme, which saves the choice and sets the night mode, and then rebinds the rows
 * so the checked button follows the saved value.
 */
package quanovex.biz.numberspuzzle.settings.theme;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseActivity;

import app.ui.stats.SpacingItemDecoration;

import java.util.ArrayList;

import quanovex.biz.numberspuzzle.R;

public final class ThemeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_recycler);
        this.setSupportActionBar(this.findViewById(R.id.toolBar));
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // This screen never shows ads, so the shared container is hidden. The null check covers a
        // layout without that container.
        FrameLayout adViewContainer = this.findViewById(R.id.adViewContainer);
        if (adViewContainer != null) {
            adViewContainer.setVisibility(View.GONE);
        }

        RecyclerView recyclerView = this.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacingItemDecoration(this.getResources().getDimensionPixelSize(R.dimen.stats_card_margin)));
        // The list keeps the enum's order. On API 28 it holds Light and Dark; on API 29 and above
        // it holds Light, Dark and System.
        ThemeManager.Theme[] themes = ThemeManager.Theme.values();
        ArrayList<ThemeManager.Theme> availableThemes = new ArrayList<>();

        // The "System" theme is offered only from API 29 on
        for (ThemeManager.Theme theme : themes) {
            if (theme != ThemeManager.Theme.System || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                availableThemes.add(theme);
            }
        }

        // Rebinding every row is needed because each row's checked state is read from the saved
        // preference in onBindViewHolder, so only a full rebind clears the old selection.
        ThemeAdapter adapter = new ThemeAdapter(this,
                availableThemes.toArray(new ThemeManager.Theme[0]));
        adapter.setOnThemeSelectedListener(
                new ThemeAdapter.OnThemeSelectedListener() {
                    @Override
                    @SuppressLint({"NotifyDataSetChanged"})
                    public void onThemeSelected(ThemeManager.Theme theme) {
                        ThemeManager.setTheme(ThemeActivity.this, theme);
                        adapter.notifyDataSetChanged();
                    }
                });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHome;
        if (item.getItemId() == android.R.id.home) {
            // Up is routed through the back dispatcher so that any registered back callbacks still
            // run.
            this.getOnBackPressedDispatcher().onBackPressed();
            isHome = true;
        } else {
            isHome = super.onOptionsItemSelected(item);
        }

        return isHome;
    }

    public static final class Launcher {
        public final void start(Context context) {
            context.startActivity(new Intent(context, ThemeActivity.class));
        }

        private Launcher() {
        }
    }

    /**
     * A single launcher instance backs the static start method.
     */
    public static final ThemeActivity.Launcher launcher = new ThemeActivity.Launcher();

}
