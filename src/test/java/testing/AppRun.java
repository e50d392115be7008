package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.di.holder.AppComponentHolder;
import app.pusher.PusherComponentHolder;
import app.auth.AuthManager;
import timber.log.Timber;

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

    /** Plants a log tree that keeps the messages of error calls. */
    public static List<String> recordErrors() {
        // Errors can be logged from background threads while the test reads the list, so the list
        // must allow concurrent use.
        List<String> errors = new CopyOnWriteArrayList<>();
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                if (priority == Log.ERROR) {
                    errors.add(message);
                }
            }
        });
        return errors;
    }

    /** Runs the main looper and waits (up to 30 s) until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // 1500 rounds of 20 ms is the 30 s limit.
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last idle runs any work posted in the final round before the condition is checked once
        // more.
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met in time");
        }
    }
}
