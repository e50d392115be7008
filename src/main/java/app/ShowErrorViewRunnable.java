/*
 * Swaps the activity from its content view to its error view when run; NetworkStateCallback posts
 * it on the UI thread when the network is lost.
 */
package app;

import android.view.View;

import com.zenronix.tenantconnect.lagunen.R;

import no.zenronix.tenant.components.MainActivity;

public final class ShowErrorViewRunnable implements Runnable {
    public final MainActivity activity;

    public ShowErrorViewRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        activity.findCachedViewById(R.id.mainActivityErrorView).setVisibility(View.VISIBLE);
        activity.findCachedViewById(R.id.mainActivityContentView).setVisibility(View.GONE);
    }
}
