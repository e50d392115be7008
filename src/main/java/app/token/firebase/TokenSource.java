package app.token.firebase;

import com.google.firebase.messaging.FirebaseMessaging;

import d.b.a.b.k.j_2;
import d.b.b.w.p;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

public final class TokenSource implements SingleOnSubscribe {
    /**
     * Holds no state, so the one instance is shared by every subscription.
     */
    public static final TokenSource INSTANCE = new TokenSource();

    @Override
    public final void subscribe(SingleEmitter emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        FirebaseMessaging messaging = FirebaseMessaging.c();
        d.b.b.s.a.a instanceId = messaging.b;
        d.b.a.b.k.i_2 tokenTask;
        // Reads the token through the instance id when present, otherwise on the messaging
        // executor.
        if (instanceId != null) {
            tokenTask = instanceId.c();
        } else {
            j_2 taskSource = new j_2<>();
            messaging.h.execute(new p(messaging, taskSource));
            tokenTask = taskSource.a_4;
        }
        // The emitter receives the outcome only through this listener.
        tokenTask.b(new TokenCompleteListener(emitter));
    }
}
