package app.di.factory;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import java.util.Objects;

import app.token.remote.AuthInterceptor;
import app.token.remote.TokenApi;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class PusherApiFactory implements Provider<TokenApi> {
    public final AppModule module;

    public final Provider<OkHttpClient> okHttpClientProvider;

    public final Provider<String> baseUrlProvider;

    public final Provider<Gson> gsonProvider;

    public final Provider<AuthInterceptor> authInterceptorProvider;

    public PusherApiFactory(AppModule module,
                            Provider<OkHttpClient> okHttpClientProvider,
                            Provider<String> baseUrlProvider,
                            Provider<Gson> gsonProvider,
                            Provider<AuthInterceptor> authInterceptorProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.gsonProvider = gsonProvider;
        this.authInterceptorProvider = authInterceptorProvider;
    }

    @Override
    public TokenApi get() {
        OkHttpClient okHttpClient = this.okHttpClientProvider.get();
        String baseUrl = this.baseUrlProvider.get();
        Gson gson = this.gsonProvider.get();
        AuthInterceptor authInterceptor = this.authInterceptorProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(authInterceptor, "authInterceptor");
        // Builds the Retrofit instance and the service proxy
        // Copies the injected client's settings and adds the auth interceptor to that copy only,
        // so the shared client is not modified.
        OkHttpClient client = okHttpClient.newBuilder().addInterceptor(authInterceptor).build();
        // A base URL without a trailing slash would make relative endpoint paths drop its last
        // segment, so it is rejected here.
        // Calls on the returned object go through the proxy handler, which turns each method into
        // an HTTP call.
        TokenApi service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(TokenApi.class);
        Intrinsics.checkNotNullExpressionValue(service, "Builder()\n        .baseU\u2026te(PusherApi::class.java)");
        return service;
    }
}
