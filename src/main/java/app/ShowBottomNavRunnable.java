package app;

import com.zenronix.tenantconnect.lagunen.R;

import no.zenronix.tenant.components.MainActivity;
import no.zenronix.tenant.components.views.CustomBottomNavigationView;

/**
 * Shows the bottom navigation bar; must run on the UI thread.
 */
public final class ShowBottomNavRunnable implements Runnable {
    public final MainActivity activity;

    public ShowBottomNavRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        ((CustomBottomNavigationView) activity.findCachedViewById(R.id.bottom_navigation_bar)).setVisibility(0);
    }
}
