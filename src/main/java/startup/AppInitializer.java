package startup;

import android.app.Application;

import timber.log.Timber;

/**
 * The one place that plants the log tree: Timber's debug tree, which writes to Logcat.
 */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void install(Application application) {
        // Earlier trees are removed first, so repeated install calls leave exactly one DebugTree.
        Timber.uprootAll();
        Timber.plant(new Timber.DebugTree());
    }
}
