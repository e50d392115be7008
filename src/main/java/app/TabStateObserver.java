/*
 * Opens or closes the profile screen as the profile state changes: ordinal 0 posts
 * OpenProfileRunnable; ordinal 1 pops the back stack and shows the bottom bar again; other
 * ordinals do nothing.
 */
package app;

import app.ui.state.NavigationBarVisibility;
import app.ui.state.ProfileState;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import no.zenronix.tenant.components.MainActivity;

public final class TabStateObserver implements Observer {
    public final MainActivity activity;

    public TabStateObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object value) {
        MainActivity activity = this.activity;
        ProfileState state = (ProfileState) value;
        int ordinal = state.userProfileState.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                // Pops the whole back stack.
                fragmentManager.popBackStack();
                // The direct post below shows the bar even if NavigationStateObserver's
                // empty-back-stack check runs before the queued pop finishes.
                activity.mainReducer.updateBottomNavigation(NavigationBarVisibility.SHOW);
                activity.runOnUiThread(new ShowBottomNavRunnable(activity));
            }
        } else {
            activity.runOnUiThread(new OpenProfileRunnable(activity));
        }
    }
}
