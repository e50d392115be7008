package d.b.b.w;

import com.google.firebase.messaging.FirebaseMessaging;

import d.b.a.b.k.j_2;

/**
 * Stand-in (no registry here serves Firebase): deletes the push token and completes the task, as
 * l_2 does; the app asks for it on a network thread.
 */
public final class q extends l_2 {
    public q(FirebaseMessaging messaging, j_2<Void> taskSource) {
        super(messaging, taskSource);
    }
}
