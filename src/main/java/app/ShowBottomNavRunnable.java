/*
 * Makes the activity's bottom navigation bar visible when run; NavigationStateObserver and
 * TabStateObserver post it on the UI thread.
 */
package app;

import android.view.View;

import com.zenronix.tenantconnect.lagunen.R;

import no.zenronix.tenant.components.MainActivity;

public final class ShowBottomNavRunnable implements Runnable {
    public final MainActivity activity;

    public ShowBottomNavRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        activity.findCachedViewById(R.id.bottom_navigation_bar).setVisibility(View.VISIBLE);
    }
}
