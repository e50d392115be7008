/*
 * Tests LinkHandlerActivity, which takes a link from its intent data and expands short links on
 * links.example by requesting them. It then finishes after starting LauncherActivity with the
 * resulting link as UNIVERSAL_LINK_EXTRA. Links on other hosts are passed on unchanged. An intent
 * without data, an unknown short link or an unreachable server leaves the activity running with
 * nothing started.
 */
package no.zenronix.tenant.components.universalLinks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppRun.await;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.zenronix.tenantconnect.lagunen.R;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import no.zenronix.tenant.components.LauncherActivity;
import no.zenronix.tenant.components.MainActivity;
import standin.ShortLinkServer;
import testing.AppRun;
import testing.AppRunner;

/** A universal link, expanded when it is a short link, opens in the main screen. */
@RunWith(AppRunner.class)
public class LinkHandlerActivityTest {
    private Application app;

    @Before
    public void setUp() {
        AppRun.freshGraph();
        app = RuntimeEnvironment.getApplication();
    }

    /** The activity that the manifest gives an https VIEW intent for the link, started with it. */
    private ActivityController<LinkHandlerActivity> open(String link) {
        // Restricting the intent to this package and resolving it through the package manager lets
        // the assert check that the manifest routes this link to the handler.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.getPackageName());
        intent.setComponent(intent.resolveActivity(app.getPackageManager()));
        assertEquals(LinkHandlerActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LinkHandlerActivity.class, intent).setup();
    }

    /** The link that the handler hands to the launcher once it finishes. */
    private String published(ActivityController<LinkHandlerActivity> handler) throws Exception {
        await(() -> handler.get().isFinishing());
        Intent launcher = shadowOf(app).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), launcher.getComponent().getClassName());
        return launcher.getStringExtra("UNIVERSAL_LINK_EXTRA");
    }

    private void assertNothingPublished(ActivityController<LinkHandlerActivity> handler) throws Exception {
        // Gives background expansion half a second of real time before checking that the handler
        // neither finished nor started anything.
        Thread.sleep(500);
        await(() -> true);
        assertFalse(handler.get().isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void shortLinkEndsInMainActivityLoadingItsTarget() throws Exception {
        // Marks getting-started as seen, so the launcher routes to MainActivity instead of the
        // welcome screen.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("user_seen_getting_started", true).commit();
        Intent launcher;
        // The launcher intent is taken inside the block, so the server is still up while the
        // handler expands /n1.
        try (ShortLinkServer links = new ShortLinkServer(
                Collections.singletonMap("/n1", "https://operations.portal.example/news"))) {
            ActivityController<LinkHandlerActivity> handler = open("https://links.example/n1");
            await(() -> handler.get().isFinishing());
            launcher = shadowOf(app).getNextStartedActivity();
        }
        // Replays the chain by hand: the launcher starts from the handler's intent, then
        // MainActivity from the launcher's, and MainActivity loads the expanded target with
        // mobile_app=true.
        Robolectric.buildActivity(LauncherActivity.class, launcher).setup();
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertEquals("https://operations.portal.example/news?mobile_app=true",
                shadowOf((android.webkit.WebView) activity.findCachedViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void otherHostsArePublishedUnchangedAndNoDataProcessesNothing() throws Exception {
        assertEquals("https://operations.portal.example/a?b=1", published(open("https://operations.portal.example/a?b=1")));
        // ops.example is not a host the app keeps: the manifest leaves its links to the browser,
        // and the handler, given one (from a notification), publishes it unchanged.
        Uri ops = Uri.parse("https://ops.example/x");
        assertNull(new Intent(Intent.ACTION_VIEW, ops).setPackage(app.getPackageName()).resolveActivity(app.getPackageManager()));
        assertEquals("https://ops.example/x", published(Robolectric.buildActivity(LinkHandlerActivity.class,
                new Intent(app, LinkHandlerActivity.class).setData(ops)).setup()));

        // With no data the handler stays open; a link given later through newIntent is then
        // published.
        ActivityController<LinkHandlerActivity> running = Robolectric.buildActivity(LinkHandlerActivity.class,
                new Intent(app, LinkHandlerActivity.class)).setup();
        assertNothingPublished(running);
        // A link delivered to the running handler is processed.
        running.newIntent(new Intent(app, LinkHandlerActivity.class).setData(Uri.parse("https://operations.portal.example/c")));
        assertEquals("https://operations.portal.example/c", published(running));
    }

    @Test
    public void shortLinkIsFetchedOverHttpsAndOnlyRedirectsArePublished() throws Exception {
        // Collects reported errors, so the unreachable case below can check its message.
        List<String> errors = AppRun.recordErrors();
        try (ShortLinkServer links = new ShortLinkServer(
                Collections.singletonMap("/n1", "https://operations.portal.example/news"))) {
            // A plain http short link (one a notification may carry) is fetched over https.
            assertEquals("https://operations.portal.example/news", published(Robolectric.buildActivity(
                    LinkHandlerActivity.class, new Intent(app, LinkHandlerActivity.class)
                            .setData(Uri.parse("http://links.example/n1"))).setup()));

            // The unknown path is requested, as the second request after /n1, but its answer is
            // not a redirect, so nothing is published.
            ActivityController<LinkHandlerActivity> unknown = open("https://links.example/unknown");
            await(() -> links.requestCount() == 2);
            assertNothingPublished(unknown);
        }
        // Once the server is closed the fetch fails, an error beginning "Error while expanding
        // short link" is recorded, and nothing is published.
        ActivityController<LinkHandlerActivity> unreachable = open("https://links.example/n1");
        await(() -> !errors.isEmpty());
        assertTrue(errors.get(0), errors.get(0).startsWith("Error while expanding short link"));
        assertNothingPublished(unreachable);
    }
}
