package app.token.update;

import io.reactivex.Completable;
import io.reactivex.Single;

import h.q.c.i_2;

import app.token.remote.TokenApiManager;

import app.token.remote.request.TokenUpdateRequest;

import java.util.Objects;

public final class TokenUpdater {

    public final TokenApiManager apiManager;

    public TokenUpdater(TokenApiManager apiManager) {
        i_2.f(apiManager, "apiManager");
        this.apiManager = apiManager;
    }

    /**
     * All three arguments must be non-null. The result completes when the request succeeds and
     * fails when it fails.
     */
    public final Completable updateToken(String token, String appInstallationId, String firebaseProjectSlug) {
        i_2.f(token, "token");
        i_2.f(appInstallationId, "appInstallationId");
        i_2.f(firebaseProjectSlug, "firebaseProjectSlug");

        TokenApiManager apiManager = this.apiManager;
        Objects.requireNonNull(apiManager);
        n.a.a.a_4.a("Update token");
        Single<?> response = apiManager.api.updateAppToken(new TokenUpdateRequest(token, appInstallationId, firebaseProjectSlug));
        Objects.requireNonNull(response);
        // Drops the response body and keeps only completion or error.
        Completable completable = response.ignoreElement();
        i_2.e(completable, "apiManager.updateFirebas\u2026         .ignoreElement()");
        return completable;
    }
}
