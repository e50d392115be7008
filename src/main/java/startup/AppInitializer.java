package startup;

import android.app.Application;

import timber.log.Timber;

/**
 * The one place that plants the log trees: Timber's debug tree, which writes to Logcat, and the
 * tree through which the app's logger n.a.a hands each call on to Timber.
 */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void install(Application application) {
        Timber.uprootAll();
        Timber.plant(new Timber.DebugTree());
        n.a.a.b = new n.a.a.b_2[]{new TimberTree()};
    }

    /**
     * Debug messages go to Timber's debug level, errors and failures to its error level.
     */
    static final class TimberTree extends n.a.a.b_2 {
        @Override
        public void a(String message, Object... args) {
            Timber.d(message, args);
        }

        @Override
        public void b(String message, Object... args) {
            Timber.e(message, args);
        }

        @Override
        public void c(Throwable throwable, String message, Object... args) {
            Timber.e(throwable, message, args);
        }

        @Override
        public void d(Throwable throwable, String message, Object... args) {
            Timber.e(throwable, message, args);
        }
    }
}
