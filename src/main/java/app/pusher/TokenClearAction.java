package app.pusher;

import android.content.SharedPreferences;

import java.util.Objects;

public final class TokenClearAction implements io.reactivex.functions.Action {
    public final PushRegistrar registrar;

    public TokenClearAction(PushRegistrar pushRegistrar) {
        this.registrar = pushRegistrar;
    }

    @Override
    public final void run() {
        PushRegistrar registrar = this.registrar;
        h.q.c.i_2.f(registrar, "this$0");
        io.reactivex.Completable deletion = registrar.instanceIdProvider.deleteInstanceId();
        Objects.requireNonNull(deletion);
        // Blocks until the instance id deletion completes
        deletion.blockingAwait();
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
        registrar.disposables.clear();
    }
}
