/*
 * Holds the push-token state for one installation: the instance-id source, the updater that
 * uploads tokens, the preferences file, and the project slug. The constructor restores the last
 * token and ensures a lasting installation id. TokenChangeFunction then uploads new tokens through
 * these fields, and TokenClearAction deletes the instance id and wipes the file.
 */
package app.pusher;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import java.util.UUID;

import app.token.update.TokenUpdater;

public final class PushRegistrar {
    public final InstanceIdProvider instanceIdProvider;
    public final TokenUpdater tokenUpdateInteractor;
    public final SharedPreferences storage;
    public final String firebaseProjectSlug;

    /**
     * Holds the token-upload subscriptions so that TokenClearAction can cancel any that are still
     * running.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public String token;
    /**
     * Starts false on every construction and is not saved, so the first token seen after each
     * start is uploaded again even if it matches the stored one.
     */
    public boolean tokenRegistered;

    public String appInstallationId;

    public PushRegistrar(InstanceIdProvider instanceIdProvider,
                         TokenUpdater tokenUpdateInteractor,
                         SharedPreferences storage,
                         String firebaseProjectSlug) {
        Intrinsics.checkNotNullParameter(instanceIdProvider, "instanceIdProvider");
        Intrinsics.checkNotNullParameter(tokenUpdateInteractor, "tokenUpdateInteractor");
        Intrinsics.checkNotNullParameter(storage, "storage");
        Intrinsics.checkNotNullParameter(firebaseProjectSlug, "firebaseProjectSlug");
        this.instanceIdProvider = instanceIdProvider;
        this.tokenUpdateInteractor = tokenUpdateInteractor;
        this.storage = storage;
        this.firebaseProjectSlug = firebaseProjectSlug;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        // Null when no token was ever saved; after TokenClearAction it reads back as an empty
        // string, not null.
        this.token = this.storage.getString("token", null);
        String existingId = this.storage.getString("app_installation_id", null);
        // A missing id means a first run or a wiped file, so a random UUID is made and saved;
        // later constructions reuse it until the file is cleared.
        if (existingId == null) {
            existingId = UUID.randomUUID().toString();
            saveToStorage("app_installation_id", existingId);
        }
        this.appInstallationId = existingId;
    }

    public final void saveToStorage(String key, String value) {
        SharedPreferences.Editor editor = this.storage.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "storage.edit()");
        editor.putString(key, value);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after sees the new value.
        editor.apply();
    }
}
