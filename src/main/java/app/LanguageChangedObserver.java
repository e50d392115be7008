package app;

import c.p.c0;

import com.zenronix.tenantconnect.lagunen.R;

import no.zenronix.tenant.components.MainActivity;
import no.zenronix.tenant.components.views.CustomWebView;

/**
 * Tells the web app about a language change, but only after it has loaded, so the receiver
 * function exists.
 */
public final class LanguageChangedObserver implements c0 {
    public final MainActivity activity;

    public LanguageChangedObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(Object obj) {
        MainActivity activity = this.activity;
        if (activity.webAppLoaded) {
            ((CustomWebView) activity.findCachedViewById(R.id.web_view))
                    .evaluateJavascript("window.boostcomMobileAppEventsReceiver({type: 'languageChanged'})",
                            LogValueCallback.INSTANCE);
        }
    }
}
