package heartbeat;

/**
 * Registered by a part that wants heartbeats kept; with none registered nothing is stored.
 */
public interface HeartbeatRegistrar {
}
