/*
 * Shows or hides the bottom navigation bar when the visibility state changes, posting each view
 * change to the UI thread.
 */
package app;

import app.ui.state.BottomNavigationVisibilityState;

import androidx.lifecycle.Observer;

import no.zenronix.tenant.components.MainActivity;

public final class NavigationStateObserver implements Observer {
    public final MainActivity activity;

    public NavigationStateObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object value) {
        MainActivity activity = this.activity;
        BottomNavigationVisibilityState state = (BottomNavigationVisibilityState) value;
        // Ordinal 0 shows the bar, but only while the fragment back stack is empty, so a pushed
        // screen keeps it hidden; ordinal 1 hides it; any other ordinal does nothing.
        int ordinal = state.bottomNavigationState.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                activity.runOnUiThread(new HideBottomNavRunnable(activity));
            }
        } else if (activity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
            activity.runOnUiThread(new ShowBottomNavRunnable(activity));
        }
    }
}
