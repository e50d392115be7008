package d.b.b.w;

import com.google.firebase.messaging.FirebaseMessaging;

import d.b.a.b.k.j_2;

/**
 * Stand-in (no registry here serves Firebase): gets the push token and completes the task with it.
 */
public final class p implements Runnable {
    private final FirebaseMessaging messaging;
    private final j_2<String> taskSource;

    public p(FirebaseMessaging messaging, j_2<String> taskSource) {
        this.messaging = messaging;
        this.taskSource = taskSource;
    }

    @Override
    public void run() {
        taskSource.setResult(messaging.issueToken());
    }
}
