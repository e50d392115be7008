package app.pusher;

import android.content.SharedPreferences;

import java.util.Objects;

public final class TokenClearAction implements f.b.q.a {
    public final PushRegistrar registrar;

    public TokenClearAction(PushRegistrar pushRegistrar) {
        this.registrar = pushRegistrar;
    }

    @Override
    public final void run() {
        PushRegistrar registrar = this.registrar;
        h.q.c.i_2.f(registrar, "this$0");
        f.b.a deletion = registrar.instanceIdProvider.deleteInstanceId();
        Objects.requireNonNull(deletion);
        // Blocks until the instance id deletion completes
        f.b.r.c.a observer = new f.b.r.c.a();
        deletion.a(observer);
        if (observer.getCount() != 0L) {
            try {
                observer.await();
            } catch (InterruptedException e) {
                observer.p = true;
                f.b.o.b_2 upstream = observer.o;
                if (upstream != null) {
                    upstream.e();
                }
                throw f.b.r.f.a.a(e);
            }
        }
        Throwable error = observer.n;
        if (error != null) {
            throw f.b.r.f.a.a(error);
        }
        // Local state is wiped only after the deletion succeeds; if it fails, the error is thrown
        // and the stored token is kept.
        registrar.token = null;
        SharedPreferences.Editor editor = registrar.storage.edit();
        h.q.c.i_2.e(editor, "storage.edit()");
        editor.clear();
        editor.apply();
        // Writes an empty token after clear(); both edits are applied asynchronously in order.
        registrar.saveToStorage("token", "");
        // Cancels any token uploads still in flight.
        registrar.disposables.c();
    }
}
