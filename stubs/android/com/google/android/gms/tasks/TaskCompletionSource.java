package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' TaskCompletionSource (not served by any registry here): the side
 * that completes its task.
 */
public final class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() {
        return task;
    }

    public void setResult(T result) {
        task.complete(result);
    }
}
