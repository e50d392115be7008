/*
 * When run, tells the reducer to open the user profile, but only if the activity has a web_view
 * view; otherwise it does nothing.
 */
package app;

import app.ui.state.UserProfileAction;

import com.zenronix.tenantconnect.lagunen.R;

import no.zenronix.tenant.components.MainActivity;

public final class OpenWebViewRunnable implements Runnable {
    public final MainActivity activity;

    public OpenWebViewRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        if (activity.findCachedViewById(R.id.web_view) != null) {
            activity.mainReducer.updateUserProfile(UserProfileAction.OPEN);
        }
    }
}
