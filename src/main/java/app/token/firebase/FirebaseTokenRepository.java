package app.token.firebase;

import f.b.j_2;

import h.q.c.i_2;

import app.pusher.InstanceIdProvider;

import java.util.Objects;

public final class FirebaseTokenRepository implements InstanceIdProvider {

    @Override
    public f.b.a deleteInstanceId() {
        DeleteTokenRunnable deleteAction = new DeleteTokenRunnable(this);
        // Wraps the deletion as a completable run on the I/O scheduler.
        f.b.a completable = new f.b.r.d.a.b_2(deleteAction).d(f.b.t.a.a_4);
        i_2.e(completable, "fromAction(this::doRemov\u2026scribeOn(Schedulers.io())");
        return completable;
    }

    /**
     * Each subscription asks for the token again, and the request runs on the I/O scheduler.
     */
    @Override
    public j_2<String> getToken() {
        TokenSource source = TokenSource.INSTANCE;
        f.b.r.d.d.a created = new f.b.r.d.d.a<>(source);
        i_2.e(created, "create { emitter ->\n    \u2026ken)\n            })\n    }");
        f.b.i_2 scheduler = f.b.t.a.a_4;
        Objects.requireNonNull(scheduler, "scheduler is null");
        f.b.r.d.d.c_2 subscribed = new f.b.r.d.d.c_2<>(created, scheduler);
        i_2.e(subscribed, "doGetInstanceId()\n      \u2026scribeOn(Schedulers.io())");
        return subscribed;
    }
}
