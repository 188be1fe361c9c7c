/*
 * Reads the secure setting navigation_mode and returns 0 when the setting is absent.
 */
package helper;

import android.content.Context;
import android.provider.Settings;

/**
 * The system navigation mode: 0 three buttons, 1 two buttons, 2 gestures.
 */
public final class NavigationModeHelper {
    private NavigationModeHelper() {
    }

    public static int getNavigationMode(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), "navigation_mode", 0);
    }
}
