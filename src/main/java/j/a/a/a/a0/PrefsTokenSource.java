package j.a.a.a.a0;

import h.q.c.i_2;

/**
 * Reads the token on each call; fails if the singleton or token is absent.
 */
public final class PrefsTokenSource implements TokenSource {
    @Override
    public String getToken() {
        AuthManager authManager = AuthManager.instance;
        i_2.c(authManager);
        String token = authManager.readStoredToken();
        i_2.c(token);
        return token;
    }
}
