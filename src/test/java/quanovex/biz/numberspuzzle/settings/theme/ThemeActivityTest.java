/*
 * Robolectric tests for the theme picker and for how the stored theme is applied at startup. The
 * picker shows three radio rows, with "System" checked by default. Tapping a row saves the theme
 * through ThemeManager and sets AppCompat's default night mode. The second test stores a theme by
 * ordinal and reruns the application's onCreate to check that startup applies it. tearDown puts
 * the night mode back to follow-system, because it is static state that would otherwise carry into
 * later tests.
 */
package quanovex.biz.numberspuzzle.settings.theme;

import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import quanovex.biz.numberspuzzle.Host;
import quanovex.biz.numberspuzzle.NumbersPuzzleApp;
import quanovex.biz.numberspuzzle.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {
    /**
     * The cast requires the test application to be NumbersPuzzleApp; any other class fails when
     * this test class is instantiated.
     */
    private final NumbersPuzzleApp app = (NumbersPuzzleApp) RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void aTappedThemeIsSavedCheckedAndSetsTheNightMode() {
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        Host.frames(5);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(3, list.getChildCount());
        RadioButton system = (RadioButton) list.getChildAt(2);
        assertEquals("System", system.getText().toString());
        assertTrue(system.isChecked());

        // Row 1 is the Dark theme, which the checks below confirm through both ThemeManager and
        // the night mode.
        list.getChildAt(1).performClick();
        Host.frames(5);
        assertEquals(ThemeManager.Theme.Dark, ThemeManager.getTheme(app));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // The home (up) item closes the picker.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSavedThemeIsAppliedWhenTheAppStarts() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt(app.getString(R.string.pref_key_theme), ThemeManager.Theme.Light.ordinal()).commit();
        // Calling onCreate again reruns the startup step that reads the saved theme and sets the
        // night mode.
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertFalse(ThemeManager.getTheme(app) == ThemeManager.Theme.System);
    }
}
