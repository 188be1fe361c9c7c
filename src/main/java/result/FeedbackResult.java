/*
 * Immutable outcome of saving feedback: a Success or Error status plus the message to display.
 * Neither field is checked, so either may be null.
 */
package result;

/**
 * How saving a feedback ended, with the text to show.
 */
public final class FeedbackResult {
    public enum Status {Success, Error}

    private final Status status;
    private final String message;

    public FeedbackResult(Status status, String message) {
        this.status = status;
        this.message = message;
    }

    public final Status getStatus() {
        return status;
    }

    public final String getMessage() {
        return message;
    }
}
