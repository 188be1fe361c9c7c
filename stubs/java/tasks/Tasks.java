/*
 * Creates finished or executor-run tasks; await here blocks on any thread, whereas the platform's
 * rejects the main thread.
 */
package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Stand-in for the app platform's task helpers (not rebuilt here).
 */
public final class Tasks {
    private Tasks() {
    }

    public static <T> Task<T> forResult(T result) {
        Task<T> task = new Task<>();
        task.future.complete(result);
        return task;
    }

    /** Runs the callable on the executor; the task completes with its result or its failure. */
    public static <T> Task<T> call(Executor executor, Callable<T> callable) {
        Task<T> task = new Task<>();
        executor.execute(() -> {
            try {
                task.future.complete(callable.call());
            } catch (Throwable e) {
                task.future.completeExceptionally(e);
            }
        });
        return task;
    }

    /** Waits for the task and returns its result. */
    public static <T> T await(Task<T> task) throws ExecutionException, InterruptedException {
        return task.future.get();
    }
}
