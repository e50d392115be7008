package d.b.b.w;

import com.google.firebase.messaging.FirebaseMessaging;

import d.b.a.b.k.j_2;

/**
 * Stand-in (no registry here serves Firebase): deletes the push token and completes the task.
 */
public class l_2 implements Runnable {
    private final FirebaseMessaging messaging;
    private final j_2<Void> taskSource;

    public l_2(FirebaseMessaging messaging, j_2<Void> taskSource) {
        this.messaging = messaging;
        this.taskSource = taskSource;
    }

    @Override
    public void run() {
        messaging.deleteToken();
        taskSource.setResult(null);
    }
}
