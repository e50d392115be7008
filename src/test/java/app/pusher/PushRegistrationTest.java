/*
 * Robolectric tests of push token registration against a local portal server that accepts one
 * access token. A login is a userUpdate message posted to the activity's web bridge. After it, the
 * registrar from the app's dependency graph uploads the Firebase messaging token with app and
 * installation data. Sign-out uploads an empty token, then deletes the token and clears stored
 * data. Io work runs on the trampoline scheduler, so uploads keep the order in which logins were
 * posted, and recorded error messages show that a refused upload was logged.
 */
package app.pusher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppRun.await;

import android.content.SharedPreferences;
import android.webkit.CookieManager;

import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.di.component.AppComponentImpl;
import no.zenronix.tenant.components.MainActivity;
import okhttp3.mockwebserver.RecordedRequest;
import standin.PortalApiServer;
import testing.AppRun;

/** Login registers the push token with the portal, sign-out takes it back. */
@RunWith(RobolectricTestRunner.class)
public class PushRegistrationTest {
    private List<String> errors;
    private PortalApiServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        AppRun.freshGraph();
        // The app's io work runs where it is asked for, so it keeps the order it was asked in.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The server accepts only this access token and refuses any other with 401.
        server = new PortalApiServer("secret");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        errors = AppRun.recordErrors();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
        // Removes the scheduler hook so the trampoline does not carry into later tests.
        RxJavaPlugins.reset();
    }

    private void login(String accessToken, String name) throws Exception {
        // The JSON is built by hand, and a null token is written as JSON null rather than a quoted
        // string.
        activity.webAppInterface.postMessage("{\"type\":\"userUpdate\",\"user\":{\"name\":\"" + name
                + "\",\"accessToken\":" + (accessToken == null ? "null" : "\"" + accessToken + "\"") + "}}");
    }

    private PushRegistrar registrar() {
        // Casts the held component to reach the registrar the app itself uses, so its fields can
        // be inspected.
        return ((AppComponentImpl) PusherComponentHolder.component).pushRegistrar();
    }

    @Test
    public void loginUploadsThePushTokenOnce() throws Exception {
        login("secret", "a");
        await(() -> server.uploads.size() == 1);
        RecordedRequest upload = server.uploads.get(0);
        // The upload carries fixed app-identifying headers, and its body holds the token,
        // platform, installation id and project slug.
        assertEquals("TenantConnectApps - com.zenronix.tenantconnect.lagunen - Android - 1.0",
                upload.getHeader("X-User-Agent"));
        assertEquals("default", upload.getHeader("X-Product-Name"));
        Map<String, String> body = server.bodies.get(0);
        assertEquals(FirebaseMessaging.getInstance().storedToken(), body.get("token"));
        assertEquals("android", body.get("platform"));
        assertEquals(registrar().appInstallationId, body.get("app_installation_id"));
        assertEquals("your-project-id", body.get("firebase_project_slug"));
        // A successful login also stores the access token in preferences and requests the
        // notification permission.
        assertEquals("secret", activity.getSharedPreferences("pref_auth", 0).getString("pref_auth.access_token", null));
        assertTrue(shadowOf(activity).getLastRequestedPermission().requestedPermissions[0].endsWith("POST_NOTIFICATIONS"));

        // The same token is not uploaded again; a new one is.
        login("secret", "b");
        // Waits until the second login has been handled, then sleeps so any duplicate upload would
        // have time to show before the count is checked.
        await(() -> server.requestCount() >= 1 && registrar().tokenRegistered);
        Thread.sleep(300);
        assertEquals(1, server.uploads.size());
        // Deleting the token makes the next login obtain and upload a fresh one.
        FirebaseMessaging.getInstance().deleteToken();
        login("secret", "c");
        await(() -> server.uploads.size() == 2);
        assertEquals(FirebaseMessaging.getInstance().storedToken(), server.bodies.get(1).get("token"));
    }

    @Test
    public void userWithoutTokenRegistersNothingAndRefusedUploadIsLogged() throws Exception {
        login(null, "a");
        // Neither a user with a null token nor an update with no user sends a request or stores an
        // access token.
        activity.webAppInterface.postMessage("{\"type\":\"userUpdate\"}");
        Thread.sleep(300);
        await(() -> true);
        assertEquals(0, server.requestCount());
        assertNull(activity.getSharedPreferences("pref_auth", 0).getString("pref_auth.access_token", null));

        login("wrong", "b");
        // A rejected token is logged as an error containing 401 and leaves no recorded upload.
        await(() -> !errors.isEmpty());
        assertEquals(0, server.uploads.size());
        assertTrue(errors.get(0), errors.get(0).contains("401"));
        // The refused token is sent again when it next arrives.
        login("secret", "c");
        await(() -> server.uploads.size() == 1);
    }

    @Test
    public void signOutUploadsEmptyTokenThenDeletesTheTokenAndClearsStorage() throws Exception {
        login("secret", "a");
        await(() -> server.uploads.size() == 1);
        String installationId = registrar().appInstallationId;
        // Sets a cookie so the test can see sign-out clear all cookies.
        CookieManager.getInstance().setCookie("https://operations.portal.example", "session=1");

        activity.webAppInterface.postMessage("{\"type\":\"userSignedOut\"}");
        await(() -> server.uploads.size() == 2);
        // The sign-out upload sends an empty token with the same installation id as the login.
        assertEquals("", server.bodies.get(1).get("token"));
        assertEquals(installationId, server.bodies.get(1).get("app_installation_id"));
        SharedPreferences storage = registrar().storage;
        // Storage keeps an empty string for the token rather than removing it, the installation id
        // is removed, and Firebase holds no token.
        await(() -> "".equals(storage.getString("token", null)) && FirebaseMessaging.getInstance().storedToken() == null);
        assertNull(registrar().token);
        assertFalse(storage.contains("app_installation_id"));
        assertFalse(CookieManager.getInstance().hasCookies());
    }

    @Test
    public void tokenDeletionEndsOnlyOnceTheTokenIsGone() throws Exception {
        // This test needs real background threads, so the trampoline hook is removed.
        RxJavaPlugins.reset();
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        messaging.issueToken();
        CountDownLatch busy = new CountDownLatch(1);
        // Holds a task on the messaging executor until the latch opens, so work queued behind it
        // waits.
        messaging.executor.execute(() -> {
            try {
                busy.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        TestObserver<Void> deletion = registrar().instanceIdProvider.deleteInstanceId().test();
        // Deletion must not complete while the executor is held, so it waits for the token
        // removal; once released it completes and the stored token is null.
        assertFalse(deletion.await(300, TimeUnit.MILLISECONDS));
        busy.countDown();
        assertTrue(deletion.await(5, TimeUnit.SECONDS));
        assertNull(messaging.storedToken());
    }
}
