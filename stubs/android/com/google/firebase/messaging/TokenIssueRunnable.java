package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in (no registry here serves Firebase): gets the push token and completes the task with it.
 */
public final class TokenIssueRunnable implements Runnable {
    private final FirebaseMessaging messaging;
    private final TaskCompletionSource<String> taskSource;

    public TokenIssueRunnable(FirebaseMessaging messaging, TaskCompletionSource<String> taskSource) {
        this.messaging = messaging;
        this.taskSource = taskSource;
    }

    @Override
    public void run() {
        taskSource.setResult(messaging.issueToken());
    }
}
