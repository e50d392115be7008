package app.pusher;

import java.util.Objects;

import app.token.update.TokenUpdater;

public final class TokenChangeFunction implements f.b.q.c_2 {
    public final PushRegistrar registrar;

    public TokenChangeFunction(PushRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public final Object a(Object p1) {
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
                f.b.o.a disposables = registrar.disposables;
                TokenUpdater tokenUpdater = registrar.tokenUpdateInteractor;
                String appInstallationId = registrar.appInstallationId;
                if (appInstallationId == null) {
                    h.q.c.i_2.l("appInstallationId");
                    throw null;
                }
                // The upload subscribes on an I/O scheduler and its result is observed on the main
                // thread; the subscription is kept so it can be disposed.
                f.b.a update = tokenUpdater.updateToken(token, appInstallationId, registrar.firebaseProjectSlug)
                        .d(f.b.t.a.a_4);
                f.b.i_2 scheduler = f.b.n.a.a.a_4;
                Objects.requireNonNull(scheduler, "scheduler == null");
                Objects.requireNonNull(update);
                f.b.o.b_2 disposable = f.b.s.a.y(new f.b.r.d.a.d_2(update, scheduler))
                        .b(UpdateCompletedAction.INSTANCE, TokenUpdateErrorHandler.INSTANCE);
                h.q.c.i_2.e(disposable, "tokenUpdateInteractor.up\u2026ssage)\n                })");
                h.q.c.i_2.g(disposables, "$this$plusAssign");
                h.q.c.i_2.g(disposable, "disposable");
                disposables.b(disposable);
            }
            // Set even before the upload finishes, so a failed upload is not retried for the same
            // token.
            registrar.tokenRegistered = true;
        }
        // Always returns a completed result; upload errors are only logged, never passed
        // downstream.
        return f.b.s.a.y(f.b.r.d.a.a.a);
    }
}
