/*
 * Robolectric tests that drive the main activity through the JavaScript interface on its web view,
 * posting the JSON messages a page would send. The bridge turns each message into updates on the
 * stores of the activity's main reducer. The tests then watch store values, the bottom bar, the
 * fragment back stack, cookies, the sign-out listener and the last evaluated JavaScript. Updates
 * land on the main looper, so await idles it repeatedly until a condition holds. Where a test
 * checks that nothing changed, a fixed sleep followed by idle stands in for await.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import app.bridge.WebBridge;
import app.filechooser.FileChooserChromeClient;
import app.redux.reducers.MainReducer;
import com.zenronix.tenantconnect.lagunen.R;
import app.ui.state.NavigationBarVisibility;
import app.ui.state.UserProfileAction;
import app.ui.state.*;
import java.util.function.BooleanSupplier;
import no.zenronix.tenant.components.MainActivity;
import no.zenronix.tenant.components.views.CustomBottomNavigationView;
import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testing.AppRun;

/** Page messages through the web view's bridge, as page JavaScript sends them. */
@RunWith(RobolectricTestRunner.class)
public class PageMessagesTest {
    private MainActivity activity;
    private WebBridge bridge;
    private MainReducer reducer;
    private CustomBottomNavigationView bar;
    private WebView web;

    @Before
    public void start() {
        AppRun.freshGraph();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        web = activity.findViewById(R.id.web_view);
        // Fetches the object the activity registered under that interface name, the one page
        // scripts call postMessage on.
        bridge = (WebBridge) shadowOf(web).getJavascriptInterface("boostcomMobileAppEventsSender");
        reducer = activity.mainReducer;
        bar = activity.findViewById(R.id.bottom_navigation_bar);
        // Runs work the activity posted during setup, so every test starts from a settled state.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 300 times with 10 ms sleeps, about three seconds, idling the main looper between
     * checks; the final assertTrue fails the test if the condition never held, and the last idle
     * runs whatever that step posted.
     */
    private static void await(BooleanSupplier ok) throws InterruptedException {
        for (int i = 0; i < 300 && !ok.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(ok.getAsBoolean());
        idle();
    }

    private void post(String json) throws Exception {
        // Called directly on the test thread, so JSON errors surface here as thrown exceptions.
        bridge.postMessage(json);
    }

    private Object[] states() {
        // Snapshots the five store values, compared later with equals to show that a message
        // changed none of them.
        return new Object[] {reducer.userStore.state.getValue(), reducer.profileStore.state.getValue(),
                reducer.bottomNavigationVisibilityStore.state.getValue(),
                reducer.navigationInfoStore.state.getValue(), reducer.languageChangedStore.state.getValue()};
    }

    private UserProfileAction profile() {
        return reducer.profileStore.state.getValue().userProfileState;
    }

    private NavigationBarVisibility barState() {
        return reducer.bottomNavigationVisibilityStore.state.getValue().bottomNavigationState;
    }

    private String js() {
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    @Test
    public void pageMessagesReachStoresAndObservers() throws Exception {
        // The activity, the bridge and the bottom bar must share one reducer, so that a message
        // the bridge handles reaches the stores the bar observes.
        assertSame(activity.webAppInterface, bridge);
        assertSame(reducer, bridge.mainReducer);
        assertSame(reducer, bar.getMainReducer());

        post("{\"type\":\"userUpdate\",\"user\":{\"id\":\"7\",\"name\":\"Ann\"}}");
        await(() -> reducer.userStore.state.getValue().user != null);
        // A userUpdate with no user field clears the stored user.
        post("{\"type\":\"userUpdate\"}");
        await(() -> reducer.userStore.state.getValue().user == null);

        post("{\"type\":\"navigationBottomHide\"}");
        // Hiding sets the view to GONE, and the store records HIDE.
        await(() -> bar.getVisibility() == View.GONE);
        assertEquals(NavigationBarVisibility.HIDE, barState());
        post("{\"type\":\"navigationBottomShow\"}");
        await(() -> bar.isShown());

        Object language = reducer.languageChangedStore.state.getValue();
        post("{\"type\":\"changeLanguage\"}");
        // The check compares references, so any new object in the store counts as a change; the
        // page then receives a languageChanged event.
        await(() -> reducer.languageChangedStore.state.getValue() != language);
        assertEquals("window.boostcomMobileAppEventsReceiver({type: 'languageChanged'})", js());

        Object[] before = states();
        // An unknown type is ignored even when it carries a user, and the sleep plus idle give any
        // handling time to run before the snapshots are compared.
        post("{\"type\":\"somethingElse\",\"user\":{}}");
        Thread.sleep(200);
        idle();
        assertArrayEquals(before, states());
        assertTrue(bar.isShown());
        // Truncated JSON and a message with no type both throw JSONException out of postMessage.
        assertThrows(JSONException.class, () -> post("{\"type\":"));
        assertThrows(JSONException.class, () -> post("{\"user\":null}"));
    }

    @Test
    public void signOutClearsCookiesAndProfileUnlessNoRedirect() throws Exception {
        // A one-element array lets the lambda count calls.
        int[] calls = {0};
        bridge.signOutListener = () -> calls[0]++;
        CookieManager cookies = CookieManager.getInstance();
        String url = "https://operations.portal.example";
        cookies.setCookie(url, "session=1");
        post("{\"type\":\"userProfileOpen\"}");
        await(() -> profile() == UserProfileAction.OPEN);

        // With noRedirectToLogoutUrl true, sign-out does nothing: the profile stays open, the
        // cookie stays and the listener is not called.
        post("{\"type\":\"userSignedOut\",\"noRedirectToLogoutUrl\":true}");
        Thread.sleep(200);
        idle();
        assertEquals(UserProfileAction.OPEN, profile());
        assertEquals("session=1", cookies.getCookie(url));
        assertEquals(0, calls[0]);

        post("{\"type\":\"userSignedOut\"}");
        // Without the flag, the cookie is removed and the listener runs before postMessage
        // returns, while the profile reset reaches the store later, hence the await.
        assertNull(cookies.getCookie(url));
        assertEquals(1, calls[0]);
        await(() -> profile() == UserProfileAction.NONE);
        // The back stack still holds one entry after sign-out, and opening the profile again adds
        // no second one.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        post("{\"type\":\"userProfileOpen\"}");
        await(() -> profile() == UserProfileAction.OPEN);
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void navigationElementsDriveTheBottomBar() throws Exception {
        // Keys map to fixed slots 99, 12, 11, 13, 10, so the unknown key 77 is dropped and slots
        // for the missing keys 99 and 13 stay hidden; of the two active elements, slot three with
        // key 11 ends up selected.
        post("{\"type\":\"navigationElementsUpdate\",\"navigationElements\":["
                + "{\"key\":\"12\",\"translation\":\"Post\"},{\"key\":\"77\",\"translation\":\"X\"},"
                + "{\"key\":\"11\",\"translation\":\"Folk\",\"isActive\":true},{\"key\":\"10\",\"translation\":\"Lag\",\"isActive\":true}]}");
        await(() -> bar.getSelectedItemId() == R.id.action_3);
        Menu menu = bar.getMenu();
        // Present slots take their translations as titles, and slots one and four keep their
        // default titles.
        String[] titles = {"Home", "Post", "Folk", "Stores", "Lag"};
        boolean[] shown = {false, true, true, false, true};
        for (int i = 0; i < 5; i++) {
            assertEquals(titles[i], menu.getItem(i).getTitle().toString());
            assertEquals(shown[i], menu.getItem(i).isVisible());
        }
        assertTrue(bar.isShown());

        int[] ids = {R.id.action_1, R.id.action_2, R.id.action_3, R.id.action_4, R.id.action_5};
        String[] keys = {"99", "12", "11", "13", "10"};
        // Selecting any slot, visible or not, sends the page a navigateToNavigationElement event
        // with that slot's fixed key.
        for (int i = 0; i < 5; i++) {
            bar.setSelectedItemId(ids[i]);
            assertEquals("window.boostcomMobileAppEventsReceiver({type: 'navigateToNavigationElement', key: "
                    + keys[i] + "})", js());
        }

        // With one element left the whole bar hides; slot one takes the new title, slot two hides,
        // and the selection stays on slot five from the loop above.
        post("{\"type\":\"navigationElementsUpdate\",\"navigationElements\":[{\"key\":\"99\",\"translation\":\"Hjem\"}]}");
        await(() -> bar.getVisibility() == View.GONE);
        assertEquals(NavigationBarVisibility.HIDE, barState());
        assertEquals("Hjem", menu.getItem(0).getTitle().toString());
        assertTrue(menu.getItem(0).isVisible() && !menu.getItem(1).isVisible());
        assertEquals(R.id.action_5, bar.getSelectedItemId());
    }

    @Test
    public void profileOpensOnceAndClosingShowsTheBar() throws Exception {
        post("{\"type\":\"navigationBottomHide\"}");
        await(() -> bar.getVisibility() == View.GONE);
        post("{\"type\":\"userProfileOpen\"}");
        // The second open is posted before the first fragment appears, yet only one back-stack
        // entry results.
        post("{\"type\":\"userProfileOpen\"}");
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("ProfileFragment") != null);
        Thread.sleep(100);
        idle();
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        ProfileFragment fragment =
                (ProfileFragment) activity.getSupportFragmentManager().findFragmentByTag("ProfileFragment");
        // The profile fragment's view sits in the activity's fragment container.
        assertSame(activity.findViewById(R.id.fragment_container), fragment.requireView().getParent());
        WebView profileWeb = fragment.requireView().findViewById(R.id.profile_web_view);
        // The profile web view loads the account profile page with mobile_app=true appended.
        assertEquals("https://accounts.portal.example/profile?mobile_app=true", shadowOf(profileWeb).getLastLoadedUrl());
        assertTrue(shadowOf(profileWeb).getWebChromeClient() instanceof FileChooserChromeClient);

        // While the profile is open, a show message sets the store to SHOW but the bar view stays
        // GONE.
        post("{\"type\":\"navigationBottomShow\"}");
        await(() -> barState() == NavigationBarVisibility.SHOW);
        assertEquals(View.GONE, bar.getVisibility());
        post("{\"type\":\"navigationBottomHide\"}");
        await(() -> barState() == NavigationBarVisibility.HIDE);

        // Closing pops the back stack and removes the fragment, and the bar then shows with the
        // store at SHOW, even though HIDE was the last bar message.
        post("{\"type\":\"userProfileClose\"}");
        await(() -> activity.getSupportFragmentManager().getBackStackEntryCount() == 0 && bar.isShown()
                && barState() == NavigationBarVisibility.SHOW);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ProfileFragment"));
    }
}
