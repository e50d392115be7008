/*
 * Robolectric tests of the web chrome client's file chooser on both the main web view and the
 * profile web view. show calls onShowFileChooser with a fixed image-pick intent and the answers
 * list as the callback, then returns the dialog that opened. answer feeds a result to the
 * activity's pending start-for-result request. The tests check that a gallery pick, a camera
 * picture, a cancel and a dismissal each reach the callback once, with a URI array or null, and
 * that the dialog closes. start installs a proxy WebView provider before the activity is built,
 * and the client's result parsing goes through that provider.
 */
package app.filechooser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewFactory;
import android.webkit.WebViewFactoryProvider;

import app.OpenProfileRunnable;
import com.zenronix.tenantconnect.lagunen.R;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import no.zenronix.tenant.components.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import testing.AppRun;

@RunWith(RobolectricTestRunner.class)
public class FileChooserChromeClientTest {
    /**
     * One shared intent, so a test can check by identity that the gallery option starts exactly
     * this one.
     */
    static final Intent PICK = Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), null);
    /**
     * Every value the page callback receives, in order, where null means no file.
     */
    final List<Uri[]> answers = new ArrayList<>();
    MainActivity activity;

    @Before
    public void start() {
        // Robolectric has no WebView provider; this one parses a picked file as Chromium's does.
        ClassLoader loader = WebViewFactoryProvider.class.getClassLoader();
        // The inner handler treats the second argument as the result intent, returning null for a
        // null intent and otherwise the intent's data URI as a one-element array.
        ReflectionHelpers.setStaticField(WebViewFactory.class, "sProviderInstance", Proxy.newProxyInstance(loader,
                new Class<?>[]{WebViewFactoryProvider.class}, (p, m, a) -> Proxy.newProxyInstance(loader,
                        new Class<?>[]{WebViewFactoryProvider.Statics.class},
                        (q, n, b) -> b[1] == null ? null : new Uri[]{((Intent) b[1]).getData()})));
        AppRun.freshGraph();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows the chooser for the page of web view, as WebView does for a file input. */
    FileChooserDialog show(WebView webView) {
        WebChromeClient client = shadowOf(webView).getWebChromeClient();
        // Returning true means the client took the callback; the mode and accept types match a
        // multi-image file input.
        assertTrue(client.onShowFileChooser(webView, answers::add, new WebChromeClient.FileChooserParams() {
            public Intent createIntent() { return PICK; }
            public int getMode() { return MODE_OPEN_MULTIPLE; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
        }));
        // Idles so a posted show runs before the dialog is fetched.
        idle();
        // The newest dialog is taken as the chooser just opened.
        FileChooserDialog dialog = (FileChooserDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Answers the activity started for a result, then runs the posted dismiss. */
    ShadowActivity.IntentForResult answer(Activity activity, int resultCode, Intent data) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        // Delivers the result as if the started activity returned, and the idle runs the dismiss
        // the client posts.
        shadow.receiveResult(started.intent, resultCode, data);
        idle();
        return started;
    }

    @Test
    public void galleryPickReachesThePageInMainActivityAndProfile() {
        // Opens the profile fragment directly so that the second web view exists.
        new OpenProfileRunnable(activity).run();
        idle();
        WebView profile = activity.getSupportFragmentManager().findFragmentByTag("ProfileFragment")
                .requireView().findViewById(R.id.profile_web_view);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The same flow runs on both web views, and clearing answers between rounds keeps each
        // count at one.
        for (WebView webView : new WebView[]{activity.findViewById(R.id.web_view), profile}) {
            answers.clear();
            FileChooserDialog dialog = show(webView);
            dialog.findViewById(R.id.gallery_linear).performClick();
            // The gallery option starts the chooser intent itself, and the picked URI comes back
            // as a one-element array.
            assertSame(PICK, answer(activity, Activity.RESULT_OK, new Intent().setData(picked)).intent);
            assertEquals(1, answers.size());
            assertArrayEquals(new Uri[]{picked}, answers.get(0));
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void cancelledPickOrDismissedSheetAnswersNullOnce() {
        WebView webView = activity.findViewById(R.id.web_view);
        // A cancelled gallery pick answers null, then a second chooser dismissed without a choice
        // answers null too, one answer per chooser.
        show(webView).findViewById(R.id.gallery_linear).performClick();
        answer(activity, Activity.RESULT_CANCELED, null);
        FileChooserDialog dialog = show(webView);
        dialog.dismiss();
        idle();
        assertEquals(2, answers.size());
        assertNull(answers.get(0));
        assertNull(answers.get(1));
    }

    @Test
    public void cameraAsksPermissionThenReturnsSavedPicture() {
        WebView webView = activity.findViewById(R.id.web_view);
        FileChooserDialog dialog = show(webView);
        // Without the camera permission, a tap requests it with request code 1, and neither starts
        // an image capture nor answers the page.
        dialog.findViewById(R.id.camera_linear).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{"android.permission.CAMERA"}, request.requestedPermissions);
        assertEquals(1, request.requestCode);
        assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        assertTrue(answers.isEmpty());

        // Once granted, the same tap starts the capture, whose result carries a bitmap in its data
        // extra.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.CAMERA");
        dialog.findViewById(R.id.camera_linear).performClick();
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, answer(activity, Activity.RESULT_OK, photo).intent.getAction());
        assertEquals(1, answers.size());
        Uri saved = answers.get(0)[0];
        // The picture is saved to the media store, so the answer is a URI under the external
        // images content URI.
        assertTrue(saved.toString(), saved.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
        assertFalse(dialog.isShowing());

        // A capture result with no bitmap answers null.
        show(webView).findViewById(R.id.camera_linear).performClick();
        answer(activity, Activity.RESULT_OK, new Intent());
        assertEquals(2, answers.size());
        assertNull(answers.get(1));
    }

    @Test
    public void consoleMessageIsLogged() {
        WebView webView = activity.findViewById(R.id.web_view);
        // The message is logged with a fixed prefix before the page's text.
        shadowOf(webView).getWebChromeClient().onConsoleMessage(
                new ConsoleMessage("page says hi", "app.js", 3, ConsoleMessage.MessageLevel.LOG));
        assertTrue(ShadowLog.getLogs().stream()
                .anyMatch(log -> log.msg.equals("WebChromeClient onConsoleMessage: page says hi")));
    }
}
