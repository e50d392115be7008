package app.token.firebase;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.messaging.FirebaseMessaging;

import d.b.a.b.k.i_2;
import d.b.a.b.k.j_2;
import d.b.b.w.l_2;
import d.b.b.w.q;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DeleteTokenRunnable implements io.reactivex.functions.Action {

    public final FirebaseTokenRepository tokenRepository;

    public DeleteTokenRunnable(FirebaseTokenRepository tokenRepository){
        this.tokenRepository = tokenRepository;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(this.tokenRepository);
        // The three branches choose the deletion path, and the chosen path decides which executor
        // runs it.
        FirebaseMessaging messaging = FirebaseMessaging.c();
        j_2 taskSource;
        i_2 deleteTask;
        if (messaging.b != null) {
            taskSource = new j_2<>();
            messaging.h.execute(new l_2(messaging, taskSource));
            deleteTask = taskSource.a_4;
        } else if (messaging.f() == null) {
            // With no token present the task is already complete and nothing is removed.
            deleteTask = d.b.a.b.d.o.d_2.e(null);
        } else {
            taskSource = new j_2<>();
            ExecutorService networkIo = Executors.newSingleThreadExecutor(new d.b.a.b.d.o.i.a("Firebase-Messaging-Network-Io"));
            networkIo.execute(new q(messaging, taskSource));
            networkIo.shutdown();
            deleteTask = taskSource.a_4;
        }
        Intrinsics.checkNotNullExpressionValue(deleteTask, "getInstance().deleteToken()");
        // Waits for the deletion, so the action ends only once the token is gone.
        d.b.a.b.d.o.d_2.a(deleteTask);
    }
}
