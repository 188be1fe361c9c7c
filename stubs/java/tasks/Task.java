/*
 * Wraps a CompletableFuture whose completion gives the task's result or failure.
 */
package tasks;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

/**
 * Stand-in for the app platform's asynchronous result (not rebuilt here).
 */
public final class Task<T> {
    final CompletableFuture<T> future = new CompletableFuture<>();

    Task() {
    }

    public boolean isComplete() {
        return future.isDone();
    }

    /** The result of a completed task; a failure is rethrown as RuntimeException. */
    public T getResult() {
        if (!future.isDone()) {
            throw new IllegalStateException("Task is not yet complete");
        }
        try {
            return future.get();
        } catch (InterruptedException | ExecutionException e) {
            throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
        }
    }
}
