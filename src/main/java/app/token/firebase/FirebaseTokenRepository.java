/*
 * Gives the pusher layer Rx access to the messaging token, with TokenSource fetching it and
 * DeleteTokenRunnable deleting it. getToken and deleteInstanceId are lazy: each does its work on
 * the io scheduler only when subscribed. refreshInstanceId instead runs the delete at once on the
 * caller's thread, which Tasks.await blocks, so it must not be called from the main thread.
 */
package app.token.firebase;

import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import app.pusher.InstanceIdProvider;

import java.util.Objects;

public final class FirebaseTokenRepository implements InstanceIdProvider {

    @Override
    public Completable deleteInstanceId() {
        DeleteTokenRunnable deleteAction = new DeleteTokenRunnable(this);
        // Moving the work to the io scheduler keeps the blocking await off the subscriber's
        // thread; each subscription runs a fresh delete.
        Completable completable = Completable.fromAction(deleteAction).subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(completable, "fromAction(this::doRemov\u2026scribeOn(Schedulers.io())");
        return completable;
    }

    @Override
    public Single<String> getToken() {
        Single<String> created = Single.create(TokenSource.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(created, "create { emitter ->\n    \u2026ken)\n            })\n    }");
        Scheduler scheduler = Schedulers.io();
        Objects.requireNonNull(scheduler, "scheduler is null");
        Single<String> subscribed = created.subscribeOn(scheduler);
        Intrinsics.checkNotNullExpressionValue(subscribed, "doGetInstanceId()\n      \u2026scribeOn(Schedulers.io())");
        return subscribed;
    }

    /**
     * Drops the current token, waiting for that, then asks for a new one on the messaging executor,
     * so both run before a deletion that is asked for later.
     */
    @Override
    public void refreshInstanceId() {
        new DeleteTokenRunnable(this).run();
        FirebaseInstanceIdInternal instanceId = FirebaseMessaging.getInstance().instanceId;
        if (instanceId != null) {
            // The returned Task is not kept, so this only starts fetching a new token; when
            // instanceId is null, no new token is asked for.
            instanceId.getTokenTask();
        }
    }
}
