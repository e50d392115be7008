/*
 * Retrofit endpoint that posts a TokenUpdateRequest body to users/me/app_tokens and emits the raw
 * response body.
 */
package app.token.remote;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import app.token.remote.request.TokenUpdateRequest;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TokenApi {
    @POST("users/me/app_tokens")
    Single<ResponseBody> updateAppToken(@Body TokenUpdateRequest request);
}
