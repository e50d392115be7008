package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.di.holder.AppComponentHolder;
import app.pusher.PusherComponentHolder;
import j.a.a.a.a0.AuthManager;

/** What the tests share: a fresh graph for each test's App, and waiting for background work. */
public final class AppRun {
    private AppRun() {
    }

    /** The graph and the token store are static: each test starts from its own App. */
    public static void freshGraph() {
        AppComponentHolder.appComponent = null;
        PusherComponentHolder.component = null;
        AuthManager.instance = null;
    }

    /** Adds a tree to the app's logger that keeps the messages of its error calls (b, c, d). */
    public static List<String> recordErrors() {
        List<String> errors = new CopyOnWriteArrayList<>();
        n.a.a.b = new n.a.a.b_2[]{n.a.a.b[0], new n.a.a.b_2() {
            public void a(String message, Object... args) { }
            public void b(String message, Object... args) { errors.add(message); }
            public void c(Throwable t, String message, Object... args) { errors.add(message); }
            public void d(Throwable t, String message, Object... args) { errors.add(message); }
        }};
        return errors;
    }

    /** Runs the main looper and waits (up to 30 s) until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met in time");
        }
    }
}
