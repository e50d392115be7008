package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' Tasks (not served by any registry here).
 */
public final class Tasks {
    private Tasks() {
    }

    /** A task already completed with the value. */
    public static <T> Task<T> forResult(T result) {
        TaskCompletionSource<T> taskSource = new TaskCompletionSource<>();
        taskSource.setResult(result);
        return taskSource.getTask();
    }

    /** Waits until the task is complete and gives its result. */
    public static <T> T await(Task<T> task) {
        java.util.concurrent.CompletableFuture<T> result = new java.util.concurrent.CompletableFuture<>();
        task.addOnCompleteListener(completed -> result.complete(task.getResult()));
        return result.join();
    }
}
