/*
 * Follows one launch of the app through its activities. It builds the first intent from system
 * properties, either the launcher intent or a VIEW intent for start.data, and adds the extras and
 * short links it finds. For each intent, it resolves the target, builds that activity and idles
 * it. It then drains every intent started in the meantime. The first in-app intent becomes the
 * next step only if the current activity is finishing. The last activity built is then printed and
 * drawn. For example, a splash that starts MainActivity and finishes leads to MainActivity. If
 * MainActivity starts nothing in-app, the loop ends there.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import testing.AppRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import standin.ShortLinkServer;

/**
 * Starts the app as Android does, with Robolectric as the host: the manifest's Application, then
 * the launcher activity from the MAIN/LAUNCHER intent (or, given -Dstart.data=URL, the activity
 * whose VIEW filter takes that link). Each activity that the app starts is followed until one
 * stays; its name and the texts of its visible views are printed and a screenshot is saved to
 * target/start/screen.png. -Dstart.extra.NAME=VALUE adds an extra to the first intent;
 * -Dstart.onboarded=true starts as a device where onboarding was already seen;
 * -Dstart.shortlink./PATH=TARGET runs the short-link stand-in (stubs/servers) for the run, with
 * https://links.example/PATH redirecting to TARGET.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        if (Boolean.getBoolean("start.onboarded")) {
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putBoolean("user_seen_getting_started", true).commit();
        }
        String data = System.getProperty("start.data");
        Intent intent = data == null
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(Intent.ACTION_VIEW, Uri.parse(data)).setPackage(app.getPackageName());
        Map<String, String> shortLinks = new HashMap<>();
        for (Map.Entry<Object, Object> property : System.getProperties().entrySet()) {
            String key = property.getKey().toString();
            if (key.startsWith("start.extra.")) {
                intent.putExtra(key.substring("start.extra.".length()), property.getValue().toString());
            } else if (key.startsWith("start.shortlink.")) {
                shortLinks.put(key.substring("start.shortlink.".length()), property.getValue().toString());
            }
        }
        Activity activity = null;
        // A null resource is allowed in try-with-resources and is simply not closed, so no server
        // runs when no short links were given.
        try (ShortLinkServer links = shortLinks.isEmpty() ? null : new ShortLinkServer(shortLinks)) {
            while (intent != null) {
                // An explicit component is used as is; otherwise the package manager picks the
                // activity from the intent's action, category and data.
                ComponentName component = intent.getComponent() != null ? intent.getComponent()
                        : intent.resolveActivity(app.getPackageManager());
                // Setting the resolved component lets the built activity's intent name its own
                // class.
                intent.setComponent(component);
                System.out.println("Activity: " + component.getClassName());
                activity = Robolectric.buildActivity(
                        Class.forName(component.getClassName()).asSubclass(Activity.class), intent).setup().get();
                idle(app, activity);
                intent = null;
                for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                    // Only explicit intents for this package count as in-app; implicit ones, such
                    // as a browser VIEW, are only reported.
                    boolean inApp = started.getComponent() != null
                            && app.getPackageName().equals(started.getComponent().getPackageName());
                    // Only the first in-app intent is followed, and any later ones are only
                    // printed.
                    if (inApp && intent == null) {
                        intent = started;
                    } else {
                        System.out.println("Started outside the app: " + started);
                    }
                }
                // An activity that started an in-app activity but did not finish is taken as the
                // screen that stays, and its follow-up is not built.
                if (intent != null && !activity.isFinishing()) {
                    System.out.println("Stays: " + activity.getClass().getName());
                    break;
                }
            }
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen of " + activity.getClass().getName() + ":");
        printTexts(root);
        // Each side is at least 1 pixel, because Bitmap.createBitmap rejects a width or height of
        // zero, as a decor view that was never laid out would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start/screen.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /** Runs the main looper until the activity starts another or finishes, for 2 s at most. */
    private static void idle(Application app, Activity activity) throws InterruptedException {
        // At most 100 rounds of 20 ms each, about 2 s. peekNextStartedActivity leaves the intent
        // queued, so start() still drains it.
        for (int i = 0; i < 100 && !activity.isFinishing() && shadowOf(app).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last pass runs work posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void printTexts(View view) {
        // isShown is false for a view under a hidden parent, so returning here skips the whole
        // hidden subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof WebView) {
            // A WebView has no text to print, so the URL it last loaded is shown in its place.
            System.out.println("  [web page] " + shadowOf((WebView) view).getLastLoadedUrl());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
