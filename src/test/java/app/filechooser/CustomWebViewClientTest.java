/*
 * Robolectric test of how the main web view's client routes link clicks. follow loads a blank page
 * and asks the client to handle a link. It then returns either the URL the web view was told to
 * load, or the data of a view intent started outside the app. routesLinks covers app pages,
 * redirects, the profile page, external links and a link no app handles.
 */
package app.filechooser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.zenronix.tenantconnect.lagunen.R;
import java.util.Collections;
import java.util.Map;
import no.zenronix.tenant.components.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testing.AppRun;

/** Links followed inside the main screen's web view. */
@RunWith(RobolectricTestRunner.class)
public class CustomWebViewClientTest {
    WebView web;

    static WebResourceRequest request(String url, boolean redirect) {
        // A minimal main-frame GET request, in which a redirect has no user gesture and a direct
        // link has one.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return redirect; }
            public boolean hasGesture() { return !redirect; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /** Returns what the web view loads for the link, or the link opened outside the app. */
    String follow(String url, boolean redirect) {
        web.loadUrl("about:blank");
        // The client must claim every link here, whether it loads the link itself or hands it out.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request(url, redirect)));
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedActivity();
        String loaded = shadowOf(web).getLastLoadedUrl();
        // No started activity means the link stayed in the web view.
        if (started == null) return loaded;
        // A link opened outside the app must leave the web view on the blank page.
        assertEquals("about:blank", loaded);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        return "outside " + started.getDataString();
    }

    @Test
    public void routesLinks() {
        AppRun.freshGraph();
        web = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.web_view);
        // Clears activities started during setup, so the first follow sees only its own intent.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        String page = "https://operations.portal.example/news";
        // App links get mobile_app=true, added after the existing query parameters and before the
        // fragment.
        assertEquals(page + "?mobile_app=true", follow(page, false));
        assertEquals(page + "?id=7&mobile_app=true#top", follow(page + "?id=7#top", false));
        // A redirect is loaded unchanged, without the extra parameter.
        assertEquals(page, follow(page, true));
        String profile = "https://accounts.portal.example/profile";
        assertEquals(profile, follow(profile, false));

        // A different host, an app page asking for external_url, and an unrelated site all go to a
        // view intent.
        for (String out : new String[] {"https://cs.partner-host.example/chat",
                page + "?external_url=true", "https://example.org/offer"}) {
            assertEquals("outside " + out, follow(out, false));
        }
        // A link that no installed app takes stays unopened.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity resolution checked, a tel link that no app takes is neither opened nor
        // loaded, so the blank page stays.
        assertEquals("about:blank", follow("tel:+4712345678", false));
    }
}
