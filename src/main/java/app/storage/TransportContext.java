package app.storage;

/**
 * Where events are sent.
 */
public abstract class TransportContext {
}
