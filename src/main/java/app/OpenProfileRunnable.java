package app;

import c.m.b.e0;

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
        c.m.b.s activity = this.activity;
        if (activity.r().J() == 0) {
            e0 fragmentManager = activity.r();
            // Adds the profile screen and puts it on the back stack.
            c.m.b.a transaction = new c.m.b.a(fragmentManager);
            transaction.g(R.id.fragment_container, new ProfileFragment(), "ProfileFragment", 1);
            if (!transaction.h) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            transaction.g = true;
            transaction.i = "ProfileFragment";
            // Commit runs asynchronously; the back stack entry name matches the fragment tag.
            transaction.e();
        }
    }
}
