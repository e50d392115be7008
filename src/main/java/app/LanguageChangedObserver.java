/*
 * Forwards a language change to the loaded web page by running a JavaScript event call in the
 * activity's web view; the observed value itself is never read.
 */
package app;

import androidx.lifecycle.Observer;

import com.zenronix.tenantconnect.lagunen.R;

import no.zenronix.tenant.components.MainActivity;
import no.zenronix.tenant.components.views.CustomWebView;

public final class LanguageChangedObserver implements Observer {
    public final MainActivity activity;

    public LanguageChangedObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object value) {
        MainActivity activity = this.activity;
        // Before navigation is ready the change is dropped, not queued, so the page gets no event
        // for it later.
        if (activity.isNavigationReady()) {
            ((CustomWebView) activity.findCachedViewById(R.id.web_view))
                    .evaluateJavascript("window.boostcomMobileAppEventsReceiver({type: 'languageChanged'})",
                            LogValueCallback.INSTANCE);
        }
    }
}
