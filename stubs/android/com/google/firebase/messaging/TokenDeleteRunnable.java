package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in (no registry here serves Firebase): deletes the push token and completes the task.
 */
public class TokenDeleteRunnable implements Runnable {
    private final FirebaseMessaging messaging;
    private final TaskCompletionSource<Void> taskSource;

    public TokenDeleteRunnable(FirebaseMessaging messaging, TaskCompletionSource<Void> taskSource) {
        this.messaging = messaging;
        this.taskSource = taskSource;
    }

    @Override
    public void run() {
        messaging.deleteToken();
        taskSource.setResult(null);
    }
}
