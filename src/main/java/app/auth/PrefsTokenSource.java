/*
 * Rereads the stored token on each call; throws NullPointerException when the singleton is unset
 * or no token is stored.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

public final class PrefsTokenSource implements TokenSource {
    @Override
    public String getToken() {
        AuthManager authManager = AuthManager.instance;
        Intrinsics.checkNotNull(authManager);
        String token = authManager.readStoredToken();
        Intrinsics.checkNotNull(token);
        return token;
    }
}
