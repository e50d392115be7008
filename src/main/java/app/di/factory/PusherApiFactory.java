package app.di.factory;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import app.token.remote.AuthInterceptor;
import app.pusher.remote.PusherApi;
import m.b0;
import m.c0;

public final class PusherApiFactory implements g.a.a<PusherApi> {
    public final AppModule module;

    public final g.a.a<k.x> okHttpClientProvider;

    public final g.a.a<String> baseUrlProvider;

    public final g.a.a<d.b.c.j_2> gsonProvider;

    public final g.a.a<AuthInterceptor> authInterceptorProvider;

    public PusherApiFactory(AppModule module,
                            g.a.a<k.x> okHttpClientProvider,
                            g.a.a<String> baseUrlProvider,
                            g.a.a<d.b.c.j_2> gsonProvider,
                            g.a.a<AuthInterceptor> authInterceptorProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.gsonProvider = gsonProvider;
        this.authInterceptorProvider = authInterceptorProvider;
    }

    @Override
    public PusherApi get() {
        AppModule module = this.module;
        k.x okHttpClient = this.okHttpClientProvider.get();
        String baseUrl = this.baseUrlProvider.get();
        d.b.c.j_2 gson = this.gsonProvider.get();
        AuthInterceptor authInterceptor = this.authInterceptorProvider.get();
        Objects.requireNonNull(module);
        h.q.c.i_2.f(okHttpClient, "okHttpClient");
        h.q.c.i_2.f(baseUrl, "baseUrl");
        h.q.c.i_2.f(gson, "gson");
        h.q.c.i_2.f(authInterceptor, "authInterceptor");
        // Builds the Retrofit instance and the service proxy
        m.x platform = m.x.a;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        k.t.a urlBuilder = new k.t.a();
        urlBuilder.c(null, baseUrl);
        k.t httpUrl = urlBuilder.a();
        List<String> pathSegments = httpUrl.f;
        // A base URL without a trailing slash would make relative endpoint paths drop its last
        // segment, so it is rejected here.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + httpUrl;
            throw new IllegalArgumentException(message);
        }
        // Copies the injected client's settings and adds the auth interceptor to that copy only,
        // so the shared client is not modified.
        k.x.b_2 clientBuilder = new k.x.b_2(okHttpClient);
        clientBuilder.e.add(authInterceptor);
        k.x client = new k.x(clientBuilder);
        converterFactories.add(new m.i0.a.a(gson));
        // Adapters supplied here come before the platform defaults, so they take priority when a
        // return type is matched.
        callAdapterFactories.add(new m.h0.a.g_2(null, false));
        Executor callbackExecutor = platform.b();
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        adapterFactories.addAll(platform.a(callbackExecutor));
        // The extra one counts the built-in converter that is always added first.
        int converterCount = converterFactories.size() + 1;
        int capacity = platform.d() + converterCount;
        ArrayList allConverters = new ArrayList<>(capacity);
        // The built-in converter is placed first so it is tried before the Gson converter and the
        // platform converters.
        allConverters.add(new m.a());
        allConverters.addAll(converterFactories);
        allConverters.addAll(platform.c());
        List converters = Collections.unmodifiableList(allConverters);
        List adapters = Collections.unmodifiableList(adapterFactories);
        c0 retrofit = new c0(client, httpUrl, converters, adapters, callbackExecutor, false);
        // Only interfaces can be proxied, and their methods are resolved against the declaration
        // itself.
        if (!PusherApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        if (PusherApi.class.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
        // When eager validation is on, every non-default, non-static method is checked now, so bad
        // declarations fail at build time instead of on the first call.
        if (retrofit.f) {
            for (Method method : PusherApi.class.getDeclaredMethods()) {
                if (!platform.f(method) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        // Calls on the returned object go through the proxy handler, which turns each method into
        // an HTTP call.
        Object service = Proxy.newProxyInstance(PusherApi.class.getClassLoader(), new Class[]{PusherApi.class},
                new b0(retrofit, PusherApi.class));
        h.q.c.i_2.e(service, "Builder()\n        .baseU\u2026te(PusherApi::class.java)");
        return (PusherApi) service;
    }
}
