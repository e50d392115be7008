package app.token.remote;

import f.b.j_2;

import k.g0;

import app.token.remote.request.TokenUpdateRequest;

import m.j0.o;

public interface TokenApi {
    /**
     * Posts the request as the body and returns the raw response.
     */
    @o("users/me/app_tokens")
    j_2<g0> updateAppToken(@m.j0.a TokenUpdateRequest request);
}
