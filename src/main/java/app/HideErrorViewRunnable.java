/*
 * Swaps the activity from its error view back to its content view when run; NetworkStateCallback
 * posts it on the UI thread when a network becomes available.
 */
package app;

import android.view.View;

import com.zenronix.tenantconnect.lagunen.R;

import no.zenronix.tenant.components.MainActivity;

public final class HideErrorViewRunnable implements Runnable {
    public final MainActivity activity;

    public HideErrorViewRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        activity.findCachedViewById(R.id.mainActivityErrorView).setVisibility(View.GONE);
        activity.findCachedViewById(R.id.mainActivityContentView).setVisibility(View.VISIBLE);
    }
}
