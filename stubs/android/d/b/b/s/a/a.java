package d.b.b.s.a;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Stand-in for the push service's instance id (no registry here serves Firebase): reads the token
 * on the messaging executor.
 */
public final class a {
    private final FirebaseMessaging messaging;

    public a(FirebaseMessaging messaging) {
        this.messaging = messaging;
    }

    /** The token task: completes with the kept token, issuing one when none is kept. */
    public d.b.a.b.k.i_2<String> c() {
        d.b.a.b.k.j_2<String> taskSource = new d.b.a.b.k.j_2<>();
        messaging.h.execute(new d.b.b.w.p(messaging, taskSource));
        return taskSource.a_4;
    }
}
