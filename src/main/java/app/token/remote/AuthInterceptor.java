/*
 * OkHttp interceptor that rewrites each outgoing request before it is sent. intercept copies the
 * request through newBuilder and adds the fixed client headers. When the session provider has a
 * token source, it also adds a bearer header, then proceeds with the rebuilt request. The session
 * is looked up again on every call, so a login or logout takes effect on the next request without
 * rebuilding the client.
 */
package app.token.remote;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import app.AppConfig;

import app.auth.TokenSource;
import app.auth.TokenSourceProvider;

import app.redux.reducers.MainReducer;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the user agent and product name headers to every request, and the authorization
 * header when a session is available.
 */
public final class AuthInterceptor implements Interceptor {

    public final AppConfig config;
    /**
     * Queried on each request; when it returns a null token source, the request goes out without
     * an Authorization header.
     */
    public final TokenSourceProvider sessionProvider;

    public AuthInterceptor(AppConfig config,
                           MainReducer mainReducer,
                           Context context,
                           TokenSourceProvider sessionProvider) {
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(mainReducer, "mainReducer");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sessionProvider, "sessionProvider");
        this.config = config;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request originalRequest = chain.request();
        Objects.requireNonNull(originalRequest);
        Request.Builder request = originalRequest.newBuilder();
        String userAgent = config.userAgentHeaderValue;
        // addHeader appends rather than replaces, so a header of the same name already on the
        // request is kept and this value is added beside it.
        request.addHeader("X-User-Agent", userAgent);
        request.addHeader("X-Product-Name", "default");

        TokenSource session = this.sessionProvider.getTokenSource();
        if(session != null){
            String authHeader = Intrinsics.stringPlus("Bearer ", session.getToken());
            request.addHeader("Authorization", authHeader);
        }

        // The rebuilt request is passed on along the same chain.
        Response response = chain.proceed(request.build());
        Intrinsics.checkNotNullExpressionValue(response, "chain.proceed(request.build())");
        return response;
    }
}
