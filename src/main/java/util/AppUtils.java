/*
 * Static helpers. One converts a count of seconds to milliseconds for the duration formatter. The
 * other opens a URL in an external app and logs, rather than crashing, when no app can handle it.
 */
package util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import format.DurationFormatter;
import logging.Logger;

public final class AppUtils {
    private AppUtils() {
    }

    public static String formatDuration(long seconds) {
        // The formatter takes milliseconds, so 90 seconds reaches it as 90000.
        return DurationFormatter.format(seconds * 1000L);
    }

    /**
     * Opens the address in whatever app views it; nothing happens when no app can.
     */
    public static void openUrl(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // Only a missing handler is caught; any other exception from startActivity still
            // reaches the caller.
            Logger.log("AppUtils:openUrl(): no app for " + url);
        }
    }
}
