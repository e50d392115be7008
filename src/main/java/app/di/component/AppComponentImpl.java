/*
 * Wires the object graph by hand. initialize turns the AppModule carried by a Builder into
 * providers, passing each one the providers it depends on, and stores them in public fields. Every
 * Provider field except authInterceptor and linkProcessor is wrapped in DoubleCheck, so its value
 * is built lazily on the first get() and then shared. Injectors for activities, a fragment, a
 * service and views are assembled from those providers, and inject and pushRegistrar read from
 * them. The assignments in initialize must run in dependency order, because each constructor
 * receives the field's value at the moment it runs.
 */
package app.di.component;

import javax.inject.Provider;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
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
import app.links.LinkHandlerActivityMembersInjector;
import app.links.LinkProcessor;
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
import app.auth.TokenSourceProvider;
import app.ui.welcome.WelcomeActivityInjector;

import okhttp3.OkHttpClient;

import no.zenronix.tenant.components.MainActivity;
import no.zenronix.tenant.components.pusher.NotificationService;
import no.zenronix.tenant.components.pusher.PushHandlingActivity;
import no.zenronix.tenant.components.universalLinks.LinkHandlerActivity;
import no.zenronix.tenant.components.views.CustomBottomNavigationView;
import no.zenronix.tenant.components.views.CustomWebView;
import no.zenronix.tenant.components.welcome.WelcomeActivity;

public final class AppComponentImpl implements AppComponent {
    /**
     * Every field is assigned once by initialize during construction. The shown factories keep the
     * provider references they were given, so reassigning a public field afterwards does not
     * change what those factories use.
     */
    public Provider<InstanceIdProvider> instanceIdProvider;
    public Provider<AppConfig> config;
    public Provider<OkHttpClient> httpClient;
    public Provider<String> baseUrl;
    public Provider<Gson> gson;
    public Provider<UserState> userState;
    public Provider<Store<UserState>> userStore;
    public Provider<ProfileState> profileState;
    public Provider<Store<ProfileState>> profileStore;
    public Provider<BottomNavigationVisibilityState> bottomNavigationVisibilityState;
    public Provider<Store<BottomNavigationVisibilityState>> bottomNavigationVisibilityStore;
    public Provider<NavigationInfoState> navigationInfoState;
    public Provider<Store<NavigationInfoState>> navigationInfoStore;
    public Provider<EmptyState> languageChangedState;
    public Provider<Store<EmptyState>> languageChangedStore;
    public Provider<MainReducer> mainReducer;
    public Provider<Context> context;
    public Provider<TokenSourceProvider> tokenSourceProvider;
    public Provider<AuthInterceptor> authInterceptor;
    public Provider<TokenApi> api;
    public Provider<TokenApiManager> tokenApiManager;
    public Provider<TokenUpdater> tokenUpdater;
    public Provider<PushRegistrar> pushRegistrar;
    public Provider<LinkProcessor> linkProcessor;
    /**
     * Of the MembersInjector fields, this class calls only mainActivityInjector, through inject().
     * The others are left for callers to read from these public fields.
     */
    public MembersInjector<PushHandlingActivity> pushHandlingActivityInjector;
    public MembersInjector<NotificationService> notificationServiceInjector;
    public Provider<WebBridge> webBridge;
    public Provider<LocaleProvider> localeProvider;
    public MembersInjector<MainActivity> mainActivityInjector;
    public MembersInjector<ProfileFragment> baseActivityInjector;
    public MembersInjector<CustomWebView> customWebViewInjector;
    public MembersInjector<CustomBottomNavigationView> bottomNavigationInjector;
    public MembersInjector<LinkHandlerActivity> linkHandlerInjector;
    public MembersInjector<WelcomeActivity> welcomeActivityInjector;

    /**
     * Only builds wrappers and factories; the DoubleCheck wrappers and the factories shown here
     * hold references until get() is called. builder.appModule is not checked here, so a null
     * module fails only later, when a factory's get() reads module.config or module.context.
     */
    public AppComponentImpl(Builder builder, Object unused) {
        initialize(builder);
    }

    // Scoped providers are wrapped in DoubleCheck, which creates their value once.
    private void initialize(final Builder builder) {
        // SessionStoreFactory returns a new FirebaseTokenRepository on each get(), and wrapping it
        // makes that repository the single InstanceIdProvider for the component.
        Provider<InstanceIdProvider> instanceIdProviderFactory =
                new SessionStoreFactory(builder.appModule);
        this.instanceIdProvider = DoubleCheck.provider(instanceIdProviderFactory);
        Provider<AppConfig> configFactory = new ConfigFactory(builder.appModule);
        this.config = DoubleCheck.provider(configFactory);
        // Receives the wrapped config, so the OkHttpClient is config.okHttpClient from the same
        // AppConfig. config must already be assigned here; otherwise null is passed, and get()
        // fails with NullPointerException.
        Provider<OkHttpClient> httpClientFactory = new HttpClientFactory(builder.appModule, config);
        this.httpClient = DoubleCheck.provider(httpClientFactory);
        Provider<String> baseUrlFactory = new BaseUrlFactory(builder.appModule);
        this.baseUrl = DoubleCheck.provider(baseUrlFactory);
        Provider<Gson> gsonFactory = new GsonFactory(builder.appModule);
        this.gson = DoubleCheck.provider(gsonFactory);
        // Each state field is assigned before the store factory that takes it. Passing a state
        // field before its assignment would hand that factory null.
        Provider<UserState> userStateFactory = new UserStateDefaultFactory(builder.appModule);
        this.userState = DoubleCheck.provider(userStateFactory);
        Provider<Store<UserState>> userStoreFactory =
                new UserStoreFactory(builder.appModule, userState);
        this.userStore = DoubleCheck.provider(userStoreFactory);
        Provider<ProfileState> profileStateFactory = new ProfileStateFactory(builder.appModule);
        this.profileState = DoubleCheck.provider(profileStateFactory);
        Provider<Store<ProfileState>> profileStoreFactory =
                new ProfileStoreFactory(builder.appModule, profileState);
        this.profileStore = DoubleCheck.provider(profileStoreFactory);
        Provider<BottomNavigationVisibilityState> bottomNavigationVisibilityStateFactory =
                new BottomNavigationVisibilityStateFactory(builder.appModule);
        this.bottomNavigationVisibilityState =
                DoubleCheck.provider(bottomNavigationVisibilityStateFactory);
        // BottomNavigationVisibilityStoreFactory wraps bottomNavigationVisibilityState.get() in a
        // new Store. With both wrapped, the store's state and the state field's value are one
        // object, and the navigation info and language stores below follow the same pattern.
        Provider<Store<BottomNavigationVisibilityState>> bottomNavigationVisibilityStoreFactory =
                new BottomNavigationVisibilityStoreFactory(
                        builder.appModule, bottomNavigationVisibilityState);
        this.bottomNavigationVisibilityStore =
                DoubleCheck.provider(bottomNavigationVisibilityStoreFactory);
        Provider<NavigationInfoState> navigationInfoStateFactory =
                new NavigationInfoStateFactory(builder.appModule);
        this.navigationInfoState = DoubleCheck.provider(navigationInfoStateFactory);
        Provider<Store<NavigationInfoState>> navigationInfoStoreFactory =
                new NavigationInfoStoreFactory(builder.appModule, navigationInfoState);
        this.navigationInfoStore = DoubleCheck.provider(navigationInfoStoreFactory);
        Provider<EmptyState> languageChangedStateFactory =
                new LanguageChangedStateFactory(builder.appModule);
        this.languageChangedState = DoubleCheck.provider(languageChangedStateFactory);
        Provider<Store<EmptyState>> languageChangedStoreFactory =
                new LanguageChangedStoreFactory(builder.appModule, languageChangedState);
        this.languageChangedStore = DoubleCheck.provider(languageChangedStoreFactory);
        // All five store fields must be assigned above this point. AppStoreFactory.get() fetches
        // each store and builds one MainReducer from them, so the reducer and the store fields
        // hold the same five Store instances.
        Provider<MainReducer> mainReducerFactory =
                new AppStoreFactory(
                        builder.appModule,
                        userStore,
                        profileStore,
                        bottomNavigationVisibilityStore,
                        navigationInfoStore,
                        languageChangedStore);
        this.mainReducer = DoubleCheck.provider(mainReducerFactory);
        // ContextFactory returns module.context and fails with NullPointerException if it is null.
        Provider<Context> contextFactory = new ContextFactory(builder.appModule);
        this.context = DoubleCheck.provider(contextFactory);
        Provider<TokenSourceProvider> tokenSourceProviderFactory =
                new ApplicationContextFactory(builder.appModule);
        this.tokenSourceProvider = DoubleCheck.provider(tokenSourceProviderFactory);
        // Not wrapped, so each get() builds a new AuthInterceptor, though it reads the shared
        // config, mainReducer, context and tokenSourceProvider.
        this.authInterceptor =
                new AuthInterceptorFactory(config, mainReducer, context, tokenSourceProvider);
        // Depends on authInterceptor, so the interceptor must exist before this line.
        Provider<TokenApi> apiFactory =
                new PusherApiFactory(builder.appModule, httpClient, baseUrl, gson, authInterceptor);
        this.api = DoubleCheck.provider(apiFactory);
        // ApiRepositoryFactory wraps api.get() in a TokenApiManager; with both wrapped, the one
        // manager holds the single TokenApi.
        Provider<TokenApiManager> tokenApiManagerFactory =
                new ApiRepositoryFactory(builder.appModule, api);
        this.tokenApiManager = DoubleCheck.provider(tokenApiManagerFactory);
        Provider<TokenUpdater> tokenUpdaterFactory =
                new TokenUpdateInteractorFactory(builder.appModule, tokenApiManager);
        this.tokenUpdater = DoubleCheck.provider(tokenUpdaterFactory);
        // Needs both instanceIdProvider and tokenUpdater; tokenUpdater in turn needs tokenApiManager,
        // api and authInterceptor, so this chain must stay in this order.
        Provider<PushRegistrar> pushRegistrarFactory =
                new PusherManagerFactory(builder.appModule, instanceIdProvider, tokenUpdater);
        this.pushRegistrar = DoubleCheck.provider(pushRegistrarFactory);
        // Not wrapped: InterceptorFactory returns a new LinkProcessor on every get(), so the two
        // injectors that take this provider do not share one instance through it.
        this.linkProcessor = new InterceptorFactory(builder.appModule);
        this.pushHandlingActivityInjector = new PushHandlingActivityMembersInjector(linkProcessor);
        // Needs config and pushRegistrar assigned above. It draws on the same memoized
        // PushRegistrar that pushRegistrar() returns.
        this.notificationServiceInjector =
                new NotificationServiceMembersInjector(config, pushRegistrar);
        // Shares the single mainReducer with the activity and view injectors below.
        Provider<WebBridge> webBridgeFactory = new ReducerStoreFactory(builder.appModule, mainReducer);
        this.webBridge = DoubleCheck.provider(webBridgeFactory);
        // ProfileFactory returns config.localeProvider and throws NullPointerException if the
        // config has none. Once wrapped, later calls reuse the first successful result.
        Provider<LocaleProvider> localeProviderFactory = new ProfileFactory(builder.appModule, config);
        this.localeProvider = DoubleCheck.provider(localeProviderFactory);
        // Each injector below takes fields assigned earlier, so these lines stay at the end of
        // initialize. mainActivityInjector receives five providers, more than any other injector.
        this.mainActivityInjector =
                new MainActivityMembersInjector(
                        mainReducer, config, webBridge, instanceIdProvider, localeProvider);
        this.baseActivityInjector = new ProfileFragmentMembersInjector(mainReducer, config);
        // Takes the same webBridge provider as mainActivityInjector, so both are given the one
        // WebBridge that is built around mainReducer.
        this.customWebViewInjector = new CustomWebViewInjector(webBridge, config);
        this.bottomNavigationInjector = new BottomNavigationViewInjector(mainReducer);
        this.linkHandlerInjector = new LinkHandlerActivityMembersInjector(linkProcessor);
        this.welcomeActivityInjector = new WelcomeActivityInjector(config);
    }

    /**
     * Delegates to mainActivityInjector. MainActivity is the only type with an inject method on
     * the interface; other targets use the public injector fields.
     */
    @Override
    public void inject(MainActivity activity) {
        mainActivityInjector.injectMembers(activity);
    }

    /**
     * Returns the memoized PushRegistrar. The first call runs PusherManagerFactory with
     * instanceIdProvider and tokenUpdater, and later calls return that same instance.
     */
    public PushRegistrar pushRegistrar() {
        return pushRegistrar.get();
    }

    /**
     * Carries the AppModule into the component. appModule must be set before the Builder is passed
     * to the AppComponentImpl constructor, because nothing here assigns it.
     */
    public static final class Builder {
        public AppModule appModule;

        public Builder(Object unused) {}
    }
}
