package app.token.remote;

import android.content.Context;

import h.q.c.i_2;

import app.AppConfig;

import app.session.Session;
import j.a.a.a.a0.TokenSourceProvider;

import app.redux.reducers.MainReducer;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

import k.a0;
import k.e0;
import k.j0.g.f_2;
import k.u;

/**
 * Adds the user agent and product name headers to every request, and the authorization
 * header when a session is available.
 */
public final class AuthInterceptor implements u {

    /**
     * Used only for the user agent value written on every request.
     */
    public final AppConfig config;
    public final TokenSourceProvider sessionProvider;

    /**
     * The main reducer and context are checked for null but not kept.
     */
    public AuthInterceptor(AppConfig config,
                           MainReducer mainReducer,
                           Context context,
                           TokenSourceProvider sessionProvider) {
        i_2.f(config, "config");
        i_2.f(mainReducer, "mainReducer");
        i_2.f(context, "context");
        i_2.f(sessionProvider, "sessionProvider");
        this.config = config;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public e0 a(u.a chain) throws IOException, NoSuchAlgorithmException {
        i_2.f(chain, "chain");
        f_2 realChain = (f_2) chain;
        a0 originalRequest = realChain.f;
        Objects.requireNonNull(originalRequest);
        a0.a request = new a0.a(originalRequest);
        String userAgent = config.userAgentHeaderValue;
        // These two headers are added whether or not a session exists.
        request.c.a("X-User-Agent", userAgent);
        request.c.a("X-Product-Name", "default");

        Session session = this.sessionProvider.getTokenSource();
        // Without a session the request goes out with no authorization header.
        if(session != null){
            String authHeader = i_2.j("Bearer ", session.getToken());
            request.c.a("Authorization", authHeader);
        }

        // The rebuilt request is passed on with the chain's other three fields left as they were.
        e0 response = realChain.b(request.a(), realChain.b, realChain.c, realChain.d_4);
        i_2.e(response, "chain.proceed(request.build())");
        return response;
    }
}
