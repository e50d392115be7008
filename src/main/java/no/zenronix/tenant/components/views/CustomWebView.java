/*
 * WebView that takes its configuration and JavaScript bridge from the shared dependency graph and
 * configures itself entirely in its constructor. It enables JavaScript, DOM storage, a wide
 * viewport with overview mode, file and content access, and media playback without a gesture. It
 * then installs a CustomWebViewClient bound to itself and exposes the injected WebBridge to page
 * scripts. Because the bridge is read during construction, injection must set webAppInterface
 * before addJavascriptInterface runs, or inflating the view throws.
 */
package no.zenronix.tenant.components.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

import app.AppConfig;
import app.bridge.WebBridge;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.di.factory.AppModule;
import app.di.holder.AppComponentHolder;
import app.filechooser.CustomWebViewClient;

public final class CustomWebView extends WebView {
    public AppConfig config;

    public WebBridge webAppInterface;

    public CustomWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Context viewContext = getContext();
        Intrinsics.checkNotNullExpressionValue(viewContext, "context");
        Intrinsics.checkNotNullParameter(viewContext, "context");
        // Build the dependency graph on first use
        if (AppComponentHolder.appComponent == null) {
            AppComponentImpl.Builder builder = new AppComponentImpl.Builder(null);
            builder.appModule = new AppModule(viewContext);
            AppComponentHolder.appComponent = new AppComponentImpl(builder, null);
        }
        AppComponent appComponent = AppComponentHolder.appComponent;
        // Injection has to happen here, ahead of the settings, because the last constructor step
        // reads the injected bridge.
        if (appComponent != null) {
            ((AppComponentImpl) appComponent).customWebViewInjector.injectMembers(this);
        }
        WebSettings settings = getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "settings");
        settings.setJavaScriptEnabled(true);
        WebSettings settings2 = getSettings();
        Intrinsics.checkNotNullExpressionValue(settings2, "settings");
        // A wide viewport honours the page's viewport meta tag, and overview mode then zooms out
        // so the page width fits the screen on first load.
        settings2.setUseWideViewPort(true);
        WebSettings settings3 = getSettings();
        Intrinsics.checkNotNullExpressionValue(settings3, "settings");
        settings3.setLoadWithOverviewMode(true);
        WebSettings settings4 = getSettings();
        Intrinsics.checkNotNullExpressionValue(settings4, "settings");
        settings4.setAllowContentAccess(true);
        WebSettings settings5 = getSettings();
        Intrinsics.checkNotNullExpressionValue(settings5, "settings");
        settings5.setDomStorageEnabled(true);
        WebSettings settings6 = getSettings();
        Intrinsics.checkNotNullExpressionValue(settings6, "settings");
        // Lets audio and video start without the user tapping the page first.
        settings6.setMediaPlaybackRequiresUserGesture(false);
        WebSettings settings7 = getSettings();
        Intrinsics.checkNotNullExpressionValue(settings7, "settings");
        settings7.setAllowFileAccess(true);
        WebSettings settings8 = getSettings();
        Intrinsics.checkNotNullExpressionValue(settings8, "settings");
        // LOAD_DEFAULT reuses cached resources only as far as their HTTP caching headers allow.
        settings8.setCacheMode(WebSettings.LOAD_DEFAULT);
        setWebViewClient(new CustomWebViewClient(this));
        // Page scripts reach the bridge as a global object under this name. Only methods marked
        // with @JavascriptInterface are callable from script.
        addJavascriptInterface(getWebAppInterface(), "boostcomMobileAppEventsSender");
    }

    /**
     * Throws instead of returning null when injection has not set config.
     */
    public final AppConfig getConfig() {
        AppConfig appConfig = this.config;
        if (appConfig != null) {
            return appConfig;
        }
        Intrinsics.throwUninitializedPropertyAccessException("config");
        throw null;
    }

    /**
     * Called from the constructor, so a missing injection surfaces as an exception while the view
     * is being inflated.
     */
    public final WebBridge getWebAppInterface() {
        WebBridge webBridge = this.webAppInterface;
        if (webBridge != null) {
            return webBridge;
        }
        Intrinsics.throwUninitializedPropertyAccessException("webAppInterface");
        throw null;
    }

    public final void setConfig(AppConfig appConfig) {
        Intrinsics.checkNotNullParameter(appConfig, "<set-?>");
        this.config = appConfig;
    }

    public final void setWebAppInterface(WebBridge webBridge) {
        Intrinsics.checkNotNullParameter(webBridge, "<set-?>");
        this.webAppInterface = webBridge;
    }
}
