/*
 * Stores heartbeat days in a private SharedPreferences file named from the persistence key, with
 * one string set per user agent. storeHeartbeat turns a time into a UTC day and adds it to that
 * agent's set. getAllHeartbeats reads every key back as a sorted list, and deleteAllHeartbeats
 * clears the file. All three are synchronized on the instance.
 */
package heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Keeps the days with a heartbeat, per user agent, in the app's preferences under the
 * persistence key. A day is kept once per user agent.
 */
public final class HeartbeatStorage {
    private final SharedPreferences preferences;

    public HeartbeatStorage(Context context, String persistenceKey) {
        preferences = context.getSharedPreferences("heartbeat.storage." + persistenceKey, Context.MODE_PRIVATE);
    }

    public synchronized void storeHeartbeat(long millis, String userAgent) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Uses UTC so the day does not depend on the device time zone; millis 0 gives 1970-01-01.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Copied into a new set because the set returned by getStringSet must not be modified in
        // place.
        Set<String> dates = new HashSet<>(preferences.getStringSet(userAgent, Collections.emptySet()));
        dates.add(format.format(new Date(millis)));
        // commit writes synchronously before the method returns.
        preferences.edit().putStringSet(userAgent, dates).commit();
    }

    public synchronized List<HeartbeatResult> getAllHeartbeats() {
        List<HeartbeatResult> results = new ArrayList<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            // Every value is cast to a set of strings, so this preferences file must hold nothing
            // but string sets.
            @SuppressWarnings("unchecked")
            List<String> dates = new ArrayList<>((Set<String>) entry.getValue());
            // The yyyy-MM-dd form sorts as text in date order.
            Collections.sort(dates);
            results.add(new HeartbeatResult(entry.getKey(), dates));
        }
        return results;
    }

    public synchronized void deleteAllHeartbeats() {
        preferences.edit().clear().commit();
    }
}
