package com.google.firebase.iid.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.TokenIssueRunnable;

/**
 * Stand-in for the push service's instance id (no registry here serves Firebase): reads the token
 * on the messaging executor.
 */
public final class FirebaseInstanceIdInternal {
    private final FirebaseMessaging messaging;

    public FirebaseInstanceIdInternal(FirebaseMessaging messaging) {
        this.messaging = messaging;
    }

    /** The token task: completes with the kept token, issuing one when none is kept. */
    public Task<String> getTokenTask() {
        TaskCompletionSource<String> taskSource = new TaskCompletionSource<>();
        messaging.executor.execute(new TokenIssueRunnable(messaging, taskSource));
        return taskSource.getTask();
    }
}
