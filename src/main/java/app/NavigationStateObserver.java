package app;

import app.ui.state.BottomNavigationVisibilityState;

import c.p.c0;

import no.zenronix.tenant.components.MainActivity;

/**
 * Ordinal 0 shows the bar, 1 hides it, and others are ignored. Showing is skipped while fragments
 * are on the back stack so the bar stays hidden over them.
 */
public final class NavigationStateObserver implements c0 {
    public final MainActivity activity;

    public NavigationStateObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(Object obj) {
        MainActivity activity = this.activity;
        BottomNavigationVisibilityState state = (BottomNavigationVisibilityState) obj;
        int ordinal = state.visibility.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                activity.runOnUiThread(new HideBottomNavRunnable(activity));
            }
        } else if (activity.r().J() == 0) {
            activity.runOnUiThread(new ShowBottomNavRunnable(activity));
        }
    }
}
