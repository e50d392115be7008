package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
