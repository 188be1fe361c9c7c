/*
 * Common base for the app's screens. onCreate applies the theme from getThemeResId, caches the
 * application object, tints the system bars with an elevated surface colour and sets how hidden
 * bars respond to gestures. The bars are hidden again on each resume and each time the window
 * regains focus, and the toolbar's home item acts as back.
 */
package app.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.material.elevation.SurfaceColors;
import quanovex.biz.numberspuzzle.NumbersPuzzleApp;
import quanovex.biz.numberspuzzle.R;

public abstract class BaseActivity extends AppCompatActivity {

    protected NumbersPuzzleApp app;

    private WindowInsetsControllerCompat getInsetsController() {
        return WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
    }

    private void applySystemBarsAppearance() {
        // Hides both the status and navigation bars; how they can be revealed again depends on the
        // behaviour set in onCreate.
        getInsetsController().hide(WindowInsetsCompat.Type.systemBars());
    }

    /**
     * Subclasses override this to change the behaviour; the default lets a swipe bring the hidden
     * bars back.
     */
    protected int getSystemBarsStyle() {
        return WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE;
    }

    public int getThemeResId() {
        return R.style.AppTheme;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it is in place before the activity builds
        // its views.
        setTheme(getThemeResId());
        super.onCreate(savedInstanceState);

        // Subclasses read this field, so it is only usable after this onCreate has run.
        app = (NumbersPuzzleApp) getApplication();

        Window window = getWindow();
        // The status bar gets the surface colour from API 23, and the navigation bar gets the same
        // colour only from API 27 onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int color = SurfaceColors.SURFACE_2.getColor(this);
            window.setStatusBarColor(color);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                window.setNavigationBarColor(color);
            }
        }

        getInsetsController().setSystemBarsBehavior(getSystemBarsStyle());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Bars revealed while the screen was paused are hidden again when it returns.
        applySystemBarsAppearance();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only gaining focus re-hides the bars, for example after a dialog closes.
        if (hasFocus) {
            applySystemBarsAppearance();
        }
    }
}
