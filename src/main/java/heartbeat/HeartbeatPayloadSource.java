package heartbeat;

import tasks.Task;

/**
 * HeartbeatController implements this and resolves to an empty string while the user is locked.
 */
public interface HeartbeatPayloadSource {

  /** Returns async task that resolves to a base64 encoded string of the Heartbeat payload. */
  Task<String> getHeartbeatPayload();

}
