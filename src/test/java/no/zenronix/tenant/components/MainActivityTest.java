/*
 * Robolectric tests of MainActivity, started from an intent that may carry a universal link extra.
 * They check what its WebView loads, the JavaScript bridge, the forced locale, the offline view,
 * the URL kept across pause and resume, and back and language-change handling. All helpers share
 * the main looper: start and idle run tasks that are due, await polls in real time while idling,
 * and idleFor moves the looper clock that the activity's delays follow. Each test begins after
 * AppRun.freshGraph, and several read state through the activity's mainReducer stores.
 */
package no.zenronix.tenant.components;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import app.NetworkStateCallback;
import com.zenronix.tenantconnect.lagunen.R;
import app.ui.state.UserProfileAction;

import java.time.Duration;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWebView;
import testing.AppRun;

/** Main screen as the app creates it from the manifest and its graph. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "no.zenronix.tenant.components.MainActivity") // its clock follows the looper's
public class MainActivityTest {
    /**
     * The URL loaded when there is no usable link, including for a link to a foreign host and
     * after a long pause.
     */
    static final String MAIN = "https://operations.portal.example?mobile_app=true";
    static final String MFA = "https://accounts.portal.example/login/mfa/totp";
    Application app;

    /**
     * Calls AppRun.freshGraph before every test and keeps the Robolectric application for the
     * helpers' preference and service lookups.
     */
    @Before
    public void freshGraph() {
        AppRun.freshGraph();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Adds UNIVERSAL_LINK_EXTRA only for a non-null link, runs setup (create, start, resume) and
     * then idles, so work posted during startup has run before any assert.
     */
    ActivityController<MainActivity> start(String link) {
        Intent intent = new Intent(app, MainActivity.class);
        if (link != null) intent.putExtra("UNIVERSAL_LINK_EXTRA", link);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return c;
    }

    /**
     * Runs the main-looper tasks that are due now without moving its clock; delayed work needs
     * idleFor.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for background work in up to 100 rounds of a 50 ms sleep and an idle, about five
     * seconds in all, so results posted to the main thread get run; the final assert fails the
     * test if the condition never held. A condition that turns true after three rounds returns
     * after about 150 ms.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static ShadowWebView web(MainActivity a) {
        return shadowOf((WebView) a.findViewById(R.id.web_view));
    }

    static UserProfileAction profile(MainActivity a) {
        return a.mainReducer.profileStore.state.getValue().userProfileState;
    }

    @Test
    @Config(qualifiers = "de") // not supported: the forced locale is the flavor's first, nb
    public void loadsMainUrlWithBridgeAndLocale() {
        // Sets both the JVM default and the resource configuration to German, so the nb asserts
        // below show that the activity replaced both.
        Locale.setDefault(Locale.GERMAN); // the device's language, as before the app forced its own
        Configuration de = app.getResources().getConfiguration();
        de.setLocale(Locale.GERMAN);
        app.getResources().updateConfiguration(de, null);
        MainActivity a = start(null).get();
        // The bridge is registered under boostcomMobileAppEventsSender as the activity's own
        // webAppInterface, and the activity is its sign-out listener.
        assertEquals(MAIN, web(a).getLastLoadedUrl());
        assertSame(a.webAppInterface, web(a).getJavascriptInterface("boostcomMobileAppEventsSender"));
        assertSame(a, a.webAppInterface.signOutListener);
        assertEquals("nb", Locale.getDefault().getLanguage());
        assertEquals("nb", a.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void universalLinks() throws Exception {
        // A link on the operations host loads in place with mobile_app=true added: after the path
        // when there is no query, and as an extra & parameter before the fragment when there is
        // one, as in news?id=7&mobile_app=true#top.
        MainActivity a = start("https://operations.portal.example/news").get();
        assertEquals("https://operations.portal.example/news?mobile_app=true", web(a).getLastLoadedUrl());
        a = start("https://operations.portal.example/news?id=7#top").get();
        assertEquals("https://operations.portal.example/news?id=7&mobile_app=true#top", web(a).getLastLoadedUrl());

        // A link to another host stays out of the WebView: the main URL loads and the link goes to
        // an ACTION_VIEW intent.
        a = start("https://example.org/offer").get();
        assertEquals(MAIN, web(a).getLastLoadedUrl());
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/offer", view.getDataString());

        MainActivity p = start("https://accounts.portal.example/profile").get();
        assertEquals(MAIN, web(p).getLastLoadedUrl());
        assertNull(shadowOf(app).getNextStartedActivity());
        // Real time alone is not enough: the profile fragment is pushed only once the looper clock
        // moves on by getDeepLinkDelayMillis.
        Thread.sleep(300);
        idle();
        assertEquals(0, p.getSupportFragmentManager().getBackStackEntryCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(p.getDeepLinkDelayMillis()));
        await(() -> p.getSupportFragmentManager().getBackStackEntryCount() == 1);
        assertEquals(UserProfileAction.OPEN, profile(p));
    }

    /**
     * Replaces the active network's capabilities with a new set that holds only the given
     * transport types, or none when called with no arguments.
     */
    static void transports(int... types) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        for (int t : types) shadowOf(caps).addTransportType(t);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /**
     * Offline means the error view is shown and the content view is gone; the assert checks that
     * the two views always agree.
     */
    static boolean offline(MainActivity a) {
        boolean error = a.findViewById(R.id.mainActivityErrorView).getVisibility() == View.VISIBLE;
        assertEquals(error, a.findViewById(R.id.mainActivityContentView).getVisibility() == View.GONE);
        return error;
    }

    @Test
    public void connectivity() {
        transports(NetworkCapabilities.TRANSPORT_BLUETOOTH);
        ActivityController<MainActivity> c = start(null);
        MainActivity a = c.get();
        assertTrue(offline(a));
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // The callback that the activity registered with ConnectivityManager, called directly
        // below to act out network events.
        NetworkStateCallback cb = (NetworkStateCallback) shadowOf(cm).getNetworkCallbacks().iterator().next();

        // Callbacks switch the view at once; after onLost the transports are checked again later,
        // so Wi-Fi set now counts only after five seconds of looper time.
        cb.onAvailable(null);
        assertFalse(offline(a));
        cb.onLost(null);
        assertTrue(offline(a));
        idle();
        transports(NetworkCapabilities.TRANSPORT_WIFI);
        assertTrue(offline(a));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(offline(a)); // the poll found Wi-Fi

        transports();
        cb.onLost(null);
        cb.onAvailable(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(offline(a)); // onAvailable removed the check

        // While the activity is paused no check runs, so the view stays offline even with cellular
        // present; destroy unregisters the callback.
        c.pause();
        cb.onLost(null);
        transports(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(offline(a)); // no checks while paused
        c.stop().destroy();
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
    }

    /**
     * The URL kept under lastWebViewUrl in the package-named preferences, or null.
     */
    String saved() {
        return app.getSharedPreferences(app.getPackageName(), 0).getString("lastWebViewUrl", null);
    }

    @Test
    public void pauseAndResume() {
        ActivityController<MainActivity> c = start(null);
        MainActivity a = c.get();
        WebView w = a.findViewById(R.id.web_view);
        w.loadUrl("https://operations.portal.example/news");
        // Pausing on an ordinary page saves nothing, and resuming leaves that page loaded.
        c.pause();
        assertNull(saved());
        c.resume();
        assertEquals("https://operations.portal.example/news", web(a).getLastLoadedUrl());

        // The MFA page is saved on pause; resume reloads it as .../totp/?mobile_app=true and
        // clears the saved entry.
        w.loadUrl(MFA);
        c.pause();
        assertEquals(MFA, saved());
        c.resume();
        assertEquals(MFA + "/?mobile_app=true", web(a).getLastLoadedUrl());
        assertNull(saved());

        w.loadUrl("https://operations.portal.example/news");
        c.pause();
        // After a pause longer than twelve hours of looper time, resume goes back to the main URL.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(12).plusMinutes(1));
        c.resume();
        assertEquals(MAIN, web(a).getLastLoadedUrl());

        w.loadUrl(MFA);
        c.pause().stop();
        assertEquals(MFA, saved());
        c.destroy();
        assertNull(saved());
    }

    @Test
    public void back() throws Exception {
        MainActivity a = start(null).get();
        // With no fragment open, back is passed to the web app as a navigateBack event.
        a.onBackPressed();
        assertEquals("window.boostcomMobileAppEventsReceiver({type: 'navigateBack'})",
                web(a).getLastEvaluatedJavascript());

        // With the profile open, back pops it and sets CLOSE without calling the web app, so the
        // marker stays the last script evaluated.
        a.mainReducer.updateUserProfile(UserProfileAction.OPEN);
        await(() -> a.getSupportFragmentManager().getBackStackEntryCount() == 1);
        ((WebView) a.findViewById(R.id.web_view)).evaluateJavascript("marker", null);
        a.onBackPressed();
        await(() -> profile(a) == UserProfileAction.CLOSE
                && a.getSupportFragmentManager().getBackStackEntryCount() == 0);
        assertEquals("marker", web(a).getLastEvaluatedJavascript());
    }

    @Test
    public void languageChanged() throws Exception {
        MainActivity a = start(null).get();
        WebView w = a.findViewById(R.id.web_view);
        Object before = a.mainReducer.languageChangedStore.state.getValue();
        w.evaluateJavascript("marker", null);
        // While navigation is not ready, changeLanguage still replaces the store's value but sends
        // nothing to the page; once it is ready, the page gets a languageChanged event.
        a.setNavigationReady(false);
        a.webAppInterface.postMessage("{\"type\":\"changeLanguage\"}");
        await(() -> a.mainReducer.languageChangedStore.state.getValue() != before);
        idle();
        assertEquals("marker", web(a).getLastEvaluatedJavascript());

        a.setNavigationReady(true);
        a.webAppInterface.postMessage("{\"type\":\"changeLanguage\"}");
        await(() -> "window.boostcomMobileAppEventsReceiver({type: 'languageChanged'})"
                .equals(web(a).getLastEvaluatedJavascript()));
    }
}
