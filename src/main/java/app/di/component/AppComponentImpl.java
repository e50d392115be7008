package app.di.component;

import android.content.Context;

import com.google.gson.Gson;

import app.AppConfig;
import app.MainActivityMembersInjector;
import app.ProfileFragment;
import app.ProfileFragmentMembersInjector;
import app.bridge.LocaleProvider;
import app.bridge.WebBridge;
import app.di.factory.ApiRepositoryFactory;
import app.di.factory.ApplicationContextFactory;
import app.di.factory.AppModule;
import app.di.factory.AppStoreFactory;
import app.di.factory.BaseUrlFactory;
import app.di.factory.BottomNavigationVisibilityStateFactory;
import app.di.factory.BottomNavigationVisibilityStoreFactory;
import app.di.factory.ConfigFactory;
import app.di.factory.ContextFactory;
import app.di.factory.GsonFactory;
import app.di.factory.HttpClientFactory;
import app.di.factory.InterceptorFactory;
import app.di.factory.LanguageChangedStateFactory;
import app.di.factory.LanguageChangedStoreFactory;
import app.di.factory.NavigationInfoStateFactory;
import app.di.factory.NavigationInfoStoreFactory;
import app.di.factory.ProfileFactory;
import app.di.factory.ProfileStateFactory;
import app.di.factory.ProfileStoreFactory;
import app.di.factory.PusherApiFactory;
import app.di.factory.PusherManagerFactory;
import app.di.factory.ReducerStoreFactory;
import app.di.factory.SessionStoreFactory;
import app.di.factory.TokenUpdateInteractorFactory;
import app.di.factory.UserStateDefaultFactory;
import app.di.factory.UserStoreFactory;
import app.filechooser.BottomNavigationViewInjector;
import app.filechooser.CustomWebViewInjector;
import j.a.a.a.c0.LinkHandlerActivityMembersInjector;
import j.a.a.a.c0.LinkProcessor;
import app.pusher.InstanceIdProvider;
import app.pusher.NotificationServiceMembersInjector;
import app.pusher.PushHandlingActivityMembersInjector;
import app.pusher.PushRegistrar;
import app.token.remote.AuthInterceptor;
import app.token.remote.AuthInterceptorFactory;
import app.token.remote.TokenApi;
import app.token.remote.TokenApiManager;
import app.token.update.TokenUpdater;
import app.redux.reducers.MainReducer;
import app.ui.state.BottomNavigationVisibilityState;
import app.ui.state.EmptyState;
import app.ui.state.NavigationInfoState;
import app.ui.state.ProfileState;
import app.ui.state.UserState;
import app.store.Store;
import j.a.a.a.a0.TokenSourceProvider;
import app.ui.welcome.WelcomeActivityInjector;

import okhttp3.OkHttpClient;

import no.zenronix.tenant.components.MainActivity;
import no.zenronix.tenant.components.pusher.NotificationService;
import no.zenronix.tenant.components.pusher.PushHandlingActivity;
import no.zenronix.tenant.components.universalLinks.LinkHandlerActivity;
import no.zenronix.tenant.components.views.CustomBottomNavigationView;
import no.zenronix.tenant.components.views.CustomWebView;
import no.zenronix.tenant.components.welcome.WelcomeActivity;

/**
 * Builds the whole provider graph once, in the constructor, and keeps each provider in a public
 * field so injectors and callers share the same instances.
 */
public final class AppComponentImpl implements AppComponent {
    public g.a.a<InstanceIdProvider> sessionManager;
    public g.a.a<AppConfig> config;
    public g.a.a<OkHttpClient> httpClient;
    public g.a.a<String> baseUrl;
    public g.a.a<Gson> gson;
    public g.a.a<UserState> userState;
    public g.a.a<Store<UserState>> userStore;
    public g.a.a<ProfileState> profileState;
    public g.a.a<Store<ProfileState>> profileStore;
    public g.a.a<BottomNavigationVisibilityState> bottomNavigationVisibilityState;
    public g.a.a<Store<BottomNavigationVisibilityState>> bottomNavigationVisibilityStore;
    public g.a.a<NavigationInfoState> navigationInfoState;
    public g.a.a<Store<NavigationInfoState>> navigationInfoStore;
    public g.a.a<EmptyState> languageChangedState;
    public g.a.a<Store<EmptyState>> languageChangedStore;
    public g.a.a<MainReducer> appStore;
    public g.a.a<Context> context;
    public g.a.a<TokenSourceProvider> storage;
    public g.a.a<AuthInterceptor> repository;
    public g.a.a<TokenApi> api;
    public g.a.a<TokenApiManager> userRepository;
    public g.a.a<TokenUpdater> dataSource;
    public g.a.a<PushRegistrar> appRouter;
    public g.a.a<LinkProcessor> interceptor;
    public e.a<PushHandlingActivity> pushHandlingActivityInjector;
    public e.a<NotificationService> notificationServiceInjector;
    public g.a.a<WebBridge> stores;
    public g.a.a<LocaleProvider> appStateHolder;
    public dagger.MembersInjector<MainActivity> mainActivityInjector;
    public e.a<ProfileFragment> baseActivityInjector;
    public e.a<CustomWebView> customWebViewInjector;
    public e.a<CustomBottomNavigationView> bottomNavigationInjector;
    public e.a<LinkHandlerActivity> linkHandlerInjector;
    public e.a<WelcomeActivity> welcomeActivityInjector;

    /**
     * The graph is fully wired here; builder.appModule must be set first, or every factory gets a
     * null module.
     */
    public AppComponentImpl(Builder builder, Object unused) {
        initialize(builder);
    }

    // Scoped providers are wrapped in e.b.a unless they already are one.
    private void initialize(final Builder builder) {
        // Order matters: each provider must be assigned before any later factory takes it as a
        // constructor argument, or that factory would capture null.
        g.a.a<InstanceIdProvider> sessionManagerFactory =
                new SessionStoreFactory(builder.appModule);
        this.sessionManager = sessionManagerFactory instanceof e.b.a
                ? sessionManagerFactory : new e.b.a(sessionManagerFactory);
        g.a.a<AppConfig> configFactory = new ConfigFactory(builder.appModule);
        this.config = configFactory instanceof e.b.a ? configFactory : new e.b.a(configFactory);
        // Takes the wrapped config field, so the client is built from the one shared config
        // instance.
        g.a.a<OkHttpClient> httpClientFactory = new HttpClientFactory(builder.appModule, config);
        this.httpClient = httpClientFactory instanceof e.b.a
                ? httpClientFactory : new e.b.a(httpClientFactory);
        g.a.a<String> baseUrlFactory = new BaseUrlFactory(builder.appModule);
        this.baseUrl = baseUrlFactory instanceof e.b.a ? baseUrlFactory : new e.b.a(baseUrlFactory);
        g.a.a<Gson> gsonFactory = new GsonFactory(builder.appModule);
        this.gson = gsonFactory instanceof e.b.a ? gsonFactory : new e.b.a(gsonFactory);
        g.a.a<UserState> userStateFactory = new UserStateDefaultFactory(builder.appModule);
        this.userState = userStateFactory instanceof e.b.a
                ? userStateFactory : new e.b.a(userStateFactory);
        // Receives the wrapped userState, so the store and anything else asking for UserState see
        // one object.
        g.a.a<Store<UserState>> userStoreFactory =
                new UserStoreFactory(builder.appModule, userState);
        this.userStore = userStoreFactory instanceof e.b.a
                ? userStoreFactory : new e.b.a(userStoreFactory);
        g.a.a<ProfileState> profileStateFactory = new ProfileStateFactory(builder.appModule);
        this.profileState = profileStateFactory instanceof e.b.a
                ? profileStateFactory : new e.b.a(profileStateFactory);
        g.a.a<Store<ProfileState>> profileStoreFactory =
                new ProfileStoreFactory(builder.appModule, profileState);
        this.profileStore = profileStoreFactory instanceof e.b.a
                ? profileStoreFactory : new e.b.a(profileStoreFactory);
        g.a.a<BottomNavigationVisibilityState> bottomNavigationVisibilityStateFactory =
                new BottomNavigationVisibilityStateFactory(builder.appModule);
        this.bottomNavigationVisibilityState =
                bottomNavigationVisibilityStateFactory instanceof e.b.a
                        ? bottomNavigationVisibilityStateFactory
                        : new e.b.a(bottomNavigationVisibilityStateFactory);
        g.a.a<Store<BottomNavigationVisibilityState>> bottomNavigationVisibilityStoreFactory =
                new BottomNavigationVisibilityStoreFactory(
                        builder.appModule, bottomNavigationVisibilityState);
        this.bottomNavigationVisibilityStore =
                bottomNavigationVisibilityStoreFactory instanceof e.b.a
                        ? bottomNavigationVisibilityStoreFactory
                        : new e.b.a(bottomNavigationVisibilityStoreFactory);
        g.a.a<NavigationInfoState> navigationInfoStateFactory =
                new NavigationInfoStateFactory(builder.appModule);
        this.navigationInfoState = navigationInfoStateFactory instanceof e.b.a
                ? navigationInfoStateFactory : new e.b.a(navigationInfoStateFactory);
        g.a.a<Store<NavigationInfoState>> navigationInfoStoreFactory =
                new NavigationInfoStoreFactory(builder.appModule, navigationInfoState);
        this.navigationInfoStore = navigationInfoStoreFactory instanceof e.b.a
                ? navigationInfoStoreFactory : new e.b.a(navigationInfoStoreFactory);
        g.a.a<EmptyState> languageChangedStateFactory =
                new LanguageChangedStateFactory(builder.appModule);
        this.languageChangedState = languageChangedStateFactory instanceof e.b.a
                ? languageChangedStateFactory : new e.b.a(languageChangedStateFactory);
        g.a.a<Store<EmptyState>> languageChangedStoreFactory =
                new LanguageChangedStoreFactory(builder.appModule, languageChangedState);
        this.languageChangedStore = languageChangedStoreFactory instanceof e.b.a
                ? languageChangedStoreFactory : new e.b.a(languageChangedStoreFactory);
        // All five store fields must already be assigned above; passing a field that is still null
        // would break MainReducer creation on first get().
        g.a.a<MainReducer> appStoreFactory =
                new AppStoreFactory(
                        builder.appModule,
                        userStore,
                        profileStore,
                        bottomNavigationVisibilityStore,
                        navigationInfoStore,
                        languageChangedStore);
        this.appStore = appStoreFactory instanceof e.b.a
                ? appStoreFactory : new e.b.a(appStoreFactory);
        g.a.a<Context> contextFactory = new ContextFactory(builder.appModule);
        this.context = contextFactory instanceof e.b.a ? contextFactory : new e.b.a(contextFactory);
        g.a.a<TokenSourceProvider> storageFactory =
                new ApplicationContextFactory(builder.appModule);
        this.storage = storageFactory instanceof e.b.a ? storageFactory : new e.b.a(storageFactory);
        // Not wrapped, so each get() builds a new AuthInterceptor, though it reads the shared
        // config, appStore, context and storage.
        this.repository =
                new AuthInterceptorFactory(config, appStore, context, storage);
        // Depends on repository, so the interceptor must exist before this line.
        g.a.a<TokenApi> apiFactory =
                new PusherApiFactory(builder.appModule, httpClient, baseUrl, gson, repository);
        this.api = apiFactory instanceof e.b.a ? apiFactory : new e.b.a(apiFactory);
        g.a.a<TokenApiManager> userRepositoryFactory =
                new ApiRepositoryFactory(builder.appModule, api);
        this.userRepository = userRepositoryFactory instanceof e.b.a
                ? userRepositoryFactory : new e.b.a(userRepositoryFactory);
        g.a.a<TokenUpdater> dataSourceFactory =
                new TokenUpdateInteractorFactory(builder.appModule, userRepository);
        this.dataSource = dataSourceFactory instanceof e.b.a
                ? dataSourceFactory : new e.b.a(dataSourceFactory);
        // Needs both sessionManager and dataSource; dataSource in turn needs userRepository, api
        // and repository, so this chain must stay in this order.
        g.a.a<PushRegistrar> appRouterFactory =
                new PusherManagerFactory(builder.appModule, sessionManager, dataSource);
        this.appRouter = appRouterFactory instanceof e.b.a
                ? appRouterFactory : new e.b.a(appRouterFactory);
        // Not wrapped: every get() yields a fresh LinkProcessor, so push and link-handler
        // injections do not share one.
        this.interceptor = new InterceptorFactory(builder.appModule);
        this.pushHandlingActivityInjector = new PushHandlingActivityMembersInjector(interceptor);
        this.notificationServiceInjector =
                new NotificationServiceMembersInjector(config, appRouter);
        // Shares the single appStore with the activity and view injectors below.
        g.a.a<WebBridge> storesFactory = new ReducerStoreFactory(builder.appModule, appStore);
        this.stores = storesFactory instanceof e.b.a ? storesFactory : new e.b.a(storesFactory);
        g.a.a<LocaleProvider> appStateHolderFactory = new ProfileFactory(builder.appModule, config);
        this.appStateHolder = appStateHolderFactory instanceof e.b.a
                ? appStateHolderFactory : new e.b.a(appStateHolderFactory);
        // Members injectors come last because they capture providers that must all be assigned
        // already.
        this.mainActivityInjector =
                new MainActivityMembersInjector(
                        appStore, config, stores, sessionManager, appStateHolder);
        this.baseActivityInjector = new ProfileFragmentMembersInjector(appStore, config);
        this.customWebViewInjector = new CustomWebViewInjector(stores, config);
        this.bottomNavigationInjector = new BottomNavigationViewInjector(appStore);
        this.linkHandlerInjector = new LinkHandlerActivityMembersInjector(interceptor);
        this.welcomeActivityInjector = new WelcomeActivityInjector(config);
    }

    @Override
    public void inject(MainActivity activity) {
        mainActivityInjector.injectMembers(activity);
    }

    /**
     * Calling this builds, on first use, the push registrar and its whole token chain.
     */
    public PushRegistrar pushRegistrar() {
        return appRouter.get();
    }

    /**
     * Holds the module the graph reads from; leaving appModule null fails at the first factory
     * get().
     */
    public static final class Builder {
        public AppModule appModule;

        public Builder(Object unused) {}
    }
}
