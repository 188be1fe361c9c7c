/*
 * Stores the user's theme as an ordinal in default shared preferences and maps it onto AppCompat's
 * global night mode. getTheme reads the stored ordinal, or a default of System on API 29 and above
 * and Light below. setTheme saves the theme and applies its night mode, and applySavedTheme
 * reapplies the stored value through the same path.
 */
package quanovex.biz.numberspuzzle.settings.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import quanovex.biz.numberspuzzle.R;

public final class ThemeManager {
    private static final ThemeManager.Theme defaultTheme;

    /**
     * The stored int indexes Theme.values(), with Light at 0, Dark at 1 and System at 2, so
     * reordering the enum changes what saved values mean.
     */
    public static final ThemeManager.Theme getTheme(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return ThemeManager.Theme.values()[prefs.getInt(context.getString(R.string.pref_key_theme),
                defaultTheme.ordinal())];
    }

    public static final void applySavedTheme(Context context) {
        setTheme(context, getTheme(context));
    }

    /**
     * The value is written asynchronously with apply(), and the night mode is set right away
     * without waiting for the write.
     */
    public static final void setTheme(Context context, ThemeManager.Theme theme) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(context.getString(R.string.pref_key_theme), theme.ordinal());
        editor.apply();
        applyNightMode(theme);
    }

    private static final void applyNightMode(ThemeManager.Theme theme) {
        int mode;
        // Light and Dark force a mode; System, the only other constant, follows the device
        // setting.
        switch (theme) {
            case Light:
                mode = AppCompatDelegate.MODE_NIGHT_NO;
                break;
            case Dark:
                mode = AppCompatDelegate.MODE_NIGHT_YES;
                break;
            default:
                mode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
                break;
        }

        AppCompatDelegate.setDefaultNightMode(mode);
    }

    public static final void openThemeSettings(Context context) {
        ThemeActivity.launcher.start(context);
    }

    private ThemeManager() {
    }

    static {
        // defaultTheme must be set before any getTheme call; this static block runs when the class
        // is first used.
        instance = new ThemeManager();
        defaultTheme = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? ThemeManager.Theme.System : ThemeManager.Theme.Light;
    }

    public static enum Theme {
        Light(R.string.preference_theme_light),
        Dark(R.string.preference_theme_dark),
        System(R.string.preference_theme_system);

        private final int labelRes;

        public final int getLabelRes() {
            return this.labelRes;
        }

        Theme(int labelRes) {
            this.labelRes = labelRes;
        }
    }

    public static final ThemeManager instance;
}
