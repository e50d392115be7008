/*
 * Unregisters this device from push. It deletes the instance id, forgets the token, wipes the
 * "pusher" preferences file and cancels pending token uploads, in that order.
 */
package app.pusher;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(registrar, "this$0");
        io.reactivex.Completable deletion = registrar.instanceIdProvider.deleteInstanceId();
        Objects.requireNonNull(deletion);
        // Blocks until the instance id deletion completes
        deletion.blockingAwait();
        registrar.token = null;
        SharedPreferences.Editor editor = registrar.storage.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "storage.edit()");
        // clear() removes every key, including app_installation_id, so the next PushRegistrar
        // built from this file generates a new installation id.
        editor.clear();
        editor.apply();
        // Written after the clear, so a later read of "token" returns an empty string rather than
        // null.
        registrar.saveToStorage("token", "");
        // clear() disposes pending uploads but leaves the container usable for later
        // subscriptions.
        registrar.disposables.clear();
    }
}
