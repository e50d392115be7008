/*
 * Holds the TokenApi; TokenUpdater reads the api field directly to send updates.
 */
package app.token.remote;

import kotlin.jvm.internal.Intrinsics;

public final class TokenApiManager {
    public final TokenApi api;

    public TokenApiManager(TokenApi api){
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
    }
}
