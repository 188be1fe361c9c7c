/*
 * Wraps one value together with a handled flag, so the same value can be read once by one observer
 * and any number of times by others.
 */
package purchase;

/**
 * An event for observers: getContentIfNotHandled hands the content out once, peekContent always.
 */
public final class Resource<T> {
    private final T content;
    private boolean handled;

    public Resource(T content) {
        this.content = content;
    }

    /**
     * Synchronized so that checking and setting the flag happen as one step, and two threads
     * racing here cannot both receive the content.
     */
    public synchronized T getContentIfNotHandled() {
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }

    /**
     * Never reads or sets the flag, so peeking does not use up the event for
     * getContentIfNotHandled.
     */
    public T peekContent() {
        return content;
    }
}
