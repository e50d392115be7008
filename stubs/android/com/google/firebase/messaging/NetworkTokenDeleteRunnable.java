package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in (no registry here serves Firebase): deletes the push token and completes the task, as
 * TokenDeleteRunnable does; the app asks for it on a network thread.
 */
public final class NetworkTokenDeleteRunnable extends TokenDeleteRunnable {
    public NetworkTokenDeleteRunnable(FirebaseMessaging messaging, TaskCompletionSource<Void> taskSource) {
        super(messaging, taskSource);
    }
}
