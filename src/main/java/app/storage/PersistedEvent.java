package app.storage;

/**
 * An event that the store has kept.
 */
public abstract class PersistedEvent {
}
