/*
 * Has one call, flushHeartbeats, which returns a Task with no result value.
 */
package heartbeat;

import tasks.Task;

/**
 * Stores today's heartbeat.
 */
public interface HeartbeatService {
    Task<Void> flushHeartbeats();
}
