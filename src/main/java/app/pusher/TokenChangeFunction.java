package app.pusher;

import kotlin.jvm.internal.Intrinsics;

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
    public final Object apply(Object value) {
        PushRegistrar registrar = this.registrar;
        String newToken = (String) value;
        Intrinsics.checkNotNullParameter(registrar, "this$0");
        Intrinsics.checkNotNullParameter(newToken, "it");
        // Sends the token to the backend unless this token is already registered
        if (!registrar.tokenRegistered || !Intrinsics.areEqual(newToken, registrar.token)) {
            registrar.token = newToken;
            registrar.saveToStorage("token", newToken);
            String token = registrar.token;
            if (token != null) {
                CompositeDisposable disposables = registrar.disposables;
                TokenUpdater tokenUpdater = registrar.tokenUpdateInteractor;
                String appInstallationId = registrar.appInstallationId;
                if (appInstallationId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appInstallationId");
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
                Intrinsics.checkNotNullExpressionValue(disposable, "tokenUpdateInteractor.up\u2026ssage)\n                })");
                Intrinsics.checkNotNullParameter(disposables, "$this$plusAssign");
                Intrinsics.checkNotNullParameter(disposable, "disposable");
                disposables.add(disposable);
            }
        }
        // Always returns a completed result; upload errors are only logged, never passed
        // downstream.
        return Completable.complete();
    }
}
