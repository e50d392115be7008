package app;

import androidx.fragment.app.FragmentActivity;

import com.zenronix.tenantconnect.lagunen.R;

import no.zenronix.tenant.components.MainActivity;

/**
 * Opens the profile screen only when the back stack is empty, so repeated triggers don't stack
 * several copies.
 */
public final class OpenProfileRunnable implements Runnable {
    public final MainActivity activity;

    public OpenProfileRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        FragmentActivity activity = this.activity;
        if (activity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
            // Adds the profile screen and puts it on the back stack.
            // Commit runs asynchronously; the back stack entry name matches the fragment tag.
            activity.getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new ProfileFragment(), "ProfileFragment")
                    .addToBackStack("ProfileFragment")
                    .commit();
        }
    }
}
