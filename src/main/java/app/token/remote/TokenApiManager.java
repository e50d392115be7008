package app.token.remote;

import h.q.c.i_2;

/**
 * Holds the token API and does nothing more with it.
 */
public final class TokenApiManager {
    public final TokenApi api;

    public TokenApiManager(TokenApi api){
        i_2.f(api, "api");
        this.api = api;
    }
}
