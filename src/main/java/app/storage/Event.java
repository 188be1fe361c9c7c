package app.storage;

/**
 * An event as it is stored.
 */
public abstract class Event {
}
