/*
 * Sends the device token to the server. updateToken wraps the three values in a
 * TokenUpdateRequest, calls TokenApi through TokenApiManager, and returns a Completable that
 * ignores the response body.
 */
package app.token.update;

import timber.log.Timber;
import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import app.token.remote.TokenApiManager;

import app.token.remote.request.TokenUpdateRequest;

import java.util.Objects;

public final class TokenUpdater {

    public final TokenApiManager apiManager;

    public TokenUpdater(TokenApiManager apiManager) {
        Intrinsics.checkNotNullParameter(apiManager, "apiManager");
        this.apiManager = apiManager;
    }

    public final Completable updateToken(String token, String appInstallationId, String firebaseProjectSlug) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(appInstallationId, "appInstallationId");
        Intrinsics.checkNotNullParameter(firebaseProjectSlug, "firebaseProjectSlug");

        TokenApiManager apiManager = this.apiManager;
        Objects.requireNonNull(apiManager);
        // Logged when updateToken is called, not when the returned Completable is subscribed, so
        // the log appears even if the call never goes out.
        Timber.d("Update token");
        Single<?> response = apiManager.api.updateAppToken(new TokenUpdateRequest(token, appInstallationId, firebaseProjectSlug));
        Objects.requireNonNull(response);
        // Keeps only completion or error and drops the body.
        Completable completable = response.ignoreElement();
        Intrinsics.checkNotNullExpressionValue(completable, "apiManager.updateFirebas\u2026         .ignoreElement()");
        return completable;
    }
}
