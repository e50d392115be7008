package app;

import j.a.a.a.b0.NavigationBarVisibility;
import app.ui.state.ProfileState;

import c.m.b.e0;
import c.p.c0;

import no.zenronix.tenant.components.MainActivity;

/**
 * Ordinal 0 opens the profile; 1 closes it by popping every fragment and showing the navigation
 * bar again. Other values do nothing.
 */
public final class TabStateObserver implements c0 {
    public final MainActivity activity;

    public TabStateObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(Object obj) {
        MainActivity activity = this.activity;
        ProfileState state = (ProfileState) obj;
        int ordinal = state.status.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                e0 fragmentManager = activity.r();
                // Pops the whole back stack.
                fragmentManager.A(fragmentManager.new n_2(null, -1, 0), false);
                activity.getNavigationEvents().setNavigationBarVisibility(NavigationBarVisibility.SHOW);
                activity.runOnUiThread(new ShowBottomNavRunnable(activity));
            }
        } else {
            activity.runOnUiThread(new OpenProfileRunnable(activity));
        }
    }
}
