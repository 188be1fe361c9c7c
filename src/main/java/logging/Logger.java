/*
 * Writes each message at debug priority under the single NumbersPuzzle tag; no other level is
 * offered.
 */
package logging;

import android.util.Log;

/**
 * Debug log of the app, under one tag.
 */
public final class Logger {
    private static final String TAG = "NumbersPuzzle";

    private Logger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
