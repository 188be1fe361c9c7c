/*
 * Immutable pairing of a user agent with its heartbeat days, as built by
 * HeartbeatStorage.getAllHeartbeats with the dates sorted. The list is stored as given, not
 * copied.
 */
package heartbeat;

import java.util.List;

/**
 * The days (yyyy-MM-dd, UTC) on which one user agent sent a heartbeat.
 */
public final class HeartbeatResult {
    private final String userAgent;
    private final List<String> dates;

    public HeartbeatResult(String userAgent, List<String> dates) {
        this.userAgent = userAgent;
        this.dates = dates;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public List<String> getDates() {
        return dates;
    }
}
