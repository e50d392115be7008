/*
 * Receives the JSON strings the web page posts and turns each into a reducer update. postMessage
 * reads the type field and compares it with each MessageType value in turn. For user, navigation
 * and sign-out messages it reparses the full string with Gson into the matching model class.
 * Sign-out also clears WebView cookies and calls signOutListener, which callers set after
 * construction.
 */
package app.bridge;

import timber.log.Timber;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;

import app.ui.state.NavigationBarVisibility;
import app.ui.state.UserProfileAction;
import app.redux.reducers.MainReducer;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebBridge {

  public final MainReducer mainReducer;
  /**
   * Optional; when it is left null, sign-out still clears cookies and resets the profile but
   * notifies no one.
   */
  public SignOutListener signOutListener;

  /**
   * Exposed to page script; WebView calls it on a background thread, not the UI thread.
   */
  @JavascriptInterface
  public final void postMessage(final String message)
      throws JSONException {
    // Throws JSONException for a string that is not a JSON object, or at get when type is missing.
    final JSONObject messageObject = new JSONObject(message);
    Timber.d(
        "MESSAGE_TYPE: %s",
        messageObject.get("type")
    );
    // Compared as an Object, so a non-string type such as a number matches no branch and the
    // message is ignored, as are unknown strings.
    final Object messageType = messageObject.get("type");
    if (Intrinsics.areEqual(messageType, MessageType.USER_UPDATE.value)) {
      final Gson gson = new Gson();
      final UserInfo userInfo = gson.fromJson(message, UserInfo.class);
      Timber.d("MAIN_INFO: %s", userInfo.getType());
      final User user = userInfo.getUser();
      // Only whether a token is present is logged, never its value.
      Timber.d(
          "USER_TOKEN: %s",
          user == null || user.getAccessToken() == null ? null : "***"
      );
      mainReducer.updateUser(user);
    } else if (Intrinsics.areEqual(messageType, MessageType.NAVIGATION_ELEMENTS_UPDATE.value)) {
      final Gson gson = new Gson();
      final NavigationInfo navigationInfo = gson.fromJson(message, NavigationInfo.class);
      mainReducer.updateNavigationInfo(navigationInfo);
    } else if (Intrinsics.areEqual(messageType, MessageType.NAVIGATION_BOTTOM_SHOW.value)) {
      mainReducer.updateBottomNavigation(NavigationBarVisibility.SHOW);
    } else if (Intrinsics.areEqual(messageType, MessageType.NAVIGATION_BOTTOM_HIDE.value)) {
      mainReducer.updateBottomNavigation(NavigationBarVisibility.HIDE);
    } else if (Intrinsics.areEqual(messageType, MessageType.USER_PROFILE_OPEN.value)) {
      mainReducer.updateUserProfile(UserProfileAction.OPEN);
    } else if (Intrinsics.areEqual(messageType, MessageType.USER_PROFILE_CLOSE.value)) {
      mainReducer.updateUserProfile(UserProfileAction.CLOSE);
    } else if (Intrinsics.areEqual(messageType, MessageType.USER_SIGNED_OUT.value)) {
      final Gson gson = new Gson();
      final UserSignOut userSignOut = gson.fromJson(message, UserSignOut.class);
      if (!userSignOut.isNoRedirectToLogoutUrl()) {
        // removeAllCookies with a null callback gives no completion signal; flush then persists
        // the cleared store.
        final CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
        mainReducer.updateUserProfile(UserProfileAction.NONE);
        final SignOutListener signedOutListener = signOutListener;
        if (signedOutListener == null) {
          return;
        }
        signedOutListener.onSignedOut();
      }
    } else if (Intrinsics.areEqual(messageType, MessageType.CHANGE_LANGUAGE.value)) {
      mainReducer.updateLanguageChanged();
    }
  }

  public WebBridge(final MainReducer mainReducer) {
    this.mainReducer = mainReducer;
  }
}
