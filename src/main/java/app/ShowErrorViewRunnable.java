package app;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenronix.tenantconnect.lagunen.R;

import no.zenronix.tenant.components.MainActivity;

/**
 * Swaps the main content for the error view; must run on the UI thread.
 */
public final class ShowErrorViewRunnable implements Runnable {
    public final MainActivity activity;

    public ShowErrorViewRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        ((LinearLayout) activity.findCachedViewById(R.id.mainActivityErrorView)).setVisibility(0);
        ((ConstraintLayout) activity.findCachedViewById(R.id.mainActivityContentView)).setVisibility(8);
    }
}
