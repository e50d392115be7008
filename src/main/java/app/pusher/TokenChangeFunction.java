package app.pusher;

import java.util.Objects;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import app.token.update.TokenUpdater;

public final class TokenChangeFunction implements Function {
    public final PushRegistrar registrar;

    public TokenChangeFunction(PushRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public final Object apply(Object p1) {
        PushRegistrar registrar = this.registrar;
        String newToken = (String) p1;
        h.q.c.i_2.f(registrar, "this$0");
        h.q.c.i_2.f(newToken, "it");
        // Sends the token to the backend unless this token is already registered
        if (!registrar.tokenRegistered || !h.q.c.i_2.a(newToken, registrar.token)) {
            registrar.token = newToken;
            registrar.saveToStorage("token", newToken);
            String token = registrar.token;
            if (token != null) {
                CompositeDisposable disposables = registrar.disposables;
                TokenUpdater tokenUpdater = registrar.tokenUpdateInteractor;
                String appInstallationId = registrar.appInstallationId;
                if (appInstallationId == null) {
                    h.q.c.i_2.l("appInstallationId");
                    throw null;
                }
                // The upload subscribes on an I/O scheduler and its result is observed on the main
                // thread; the subscription is kept so it can be disposed. The token counts as
                // registered once the backend took it, so a failed upload is sent again when the
                // same token next arrives.
                Completable update = tokenUpdater.updateToken(token, appInstallationId, registrar.firebaseProjectSlug)
                        .doOnComplete(() -> registrar.tokenRegistered = true)
                        .subscribeOn(Schedulers.io());
                Scheduler scheduler = AndroidSchedulers.mainThread();
                Objects.requireNonNull(scheduler, "scheduler == null");
                Objects.requireNonNull(update);
                Disposable disposable = update.observeOn(scheduler)
                        .subscribe(UpdateCompletedAction.INSTANCE, TokenUpdateErrorHandler.INSTANCE);
                h.q.c.i_2.e(disposable, "tokenUpdateInteractor.up\u2026ssage)\n                })");
                h.q.c.i_2.g(disposables, "$this$plusAssign");
                h.q.c.i_2.g(disposable, "disposable");
                disposables.add(disposable);
            }
        }
        // Always returns a completed result; upload errors are only logged, never passed
        // downstream.
        return Completable.complete();
    }
}
