package app;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenronix.tenantconnect.lagunen.R;

import no.zenronix.tenant.components.MainActivity;

/**
 * Swaps the error view back for the main content; must run on the UI thread.
 */
public final class HideErrorViewRunnable implements Runnable {
    public final MainActivity activity;

    public HideErrorViewRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        ((LinearLayout) activity.findCachedViewById(R.id.mainActivityErrorView)).setVisibility(8);
        ((ConstraintLayout) activity.findCachedViewById(R.id.mainActivityContentView)).setVisibility(0);
    }
}
