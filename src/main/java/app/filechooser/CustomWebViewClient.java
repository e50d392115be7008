/*
 * Decides for each navigation in the custom web view whether the page loads inside the view or
 * goes to another app. Hosts in the config's allowed list load in the view, and a mobile_app=true
 * query parameter is added on non-redirect loads to hosts other than the profile host. Everything
 * else is handed to an ACTION_VIEW intent, including the one listed special host and links that
 * carry external_url=true. Every return is true, so the WebView never carries out a navigation on
 * its own.
 */
package app.filechooser;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Objects;

import no.zenronix.tenant.components.views.CustomWebView;

public final class CustomWebViewClient extends WebViewClient {
    public final CustomWebView webView;

    public CustomWebViewClient(CustomWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = null;
        Timber.d("LOADING_URL: %s\n IS_REDIRECT: %b",
                request == null ? null : request.getUrl(),
                request == null ? null : request.isRedirect());
        String host = null;
        if (request != null) {
            uri = request.getUrl();
        }
        if (uri != null) {
            host = uri.getHost();
        }
        // Allowed hosts stay in the web view, except the special host and links marked as external
        if (this.webView.getConfig().allowedHostList.contains(host)) {
            if (host == null || !host.equals("cs.partner-host.example")) {
                String externalUrl = uri == null ? null : uri.getQueryParameter("external_url");
                if (externalUrl == null || !externalUrl.equals("true")) {
                    // Redirects skip the query parameter and load unchanged, as do loads to the
                    // profile host.
                    if (request != null && !request.isRedirect()) {
                        if (host != null && !host.equals(this.webView.getConfig().profileHost)) {
                            if (view == null) {
                                return true;
                            }
                            // appendQueryParameter keeps any existing query and adds
                            // mobile_app=true after it.
                            view.loadUrl(request.getUrl().buildUpon().appendQueryParameter("mobile_app", "true").toString());
                            return true;
                        }
                    }
                    if (view != null) {
                        view.loadUrl(String.valueOf(uri));
                    }
                    return true;
                }
            }
        }
        CustomWebView customWebView = this.webView;
        // Reaching the external path with a null request throws here, since the intent needs the
        // request's URL.
        Intrinsics.checkNotNull(request);
        Uri url = request.getUrl();
        Intrinsics.checkNotNullExpressionValue(url, "request!!.url");
        Objects.requireNonNull(customWebView);
        Timber.d("Not supported - forwarding to URI to default browser");
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, url);
        Context context = customWebView.getContext();
        try {
            androidx.core.content.ContextCompat.startActivity(context, viewIntent, null);
        } catch (ActivityNotFoundException e) {
            // No installed app takes the link, so it stays unopened.
        }
        // Returning true tells the WebView the navigation is handled, so the current page stays as
        // it is.
        return true;
    }
}
