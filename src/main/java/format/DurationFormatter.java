/*
 * Truncates milliseconds to whole seconds before formatting, so 59999 ms shows as 00:59.
 */
package format;

import android.text.format.DateUtils;

/**
 * Formats a duration as "MM:SS", or "H:MM:SS" from one hour on.
 */
public final class DurationFormatter {
    private DurationFormatter() {
    }

    public static String format(long millis) {
        return DateUtils.formatElapsedTime(millis / 1000L);
    }
}
