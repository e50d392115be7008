/*
 * Hides the activity's bottom navigation bar when run; NavigationStateObserver posts it with
 * runOnUiThread, so the view change happens on the UI thread.
 */
package app;

import android.view.View;

import com.zenronix.tenantconnect.lagunen.R;

import no.zenronix.tenant.components.MainActivity;

public final class HideBottomNavRunnable implements Runnable {
    public final MainActivity activity;

    public HideBottomNavRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        activity.findCachedViewById(R.id.bottom_navigation_bar).setVisibility(View.GONE);
    }
}
