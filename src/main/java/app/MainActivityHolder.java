package app;

import no.zenronix.tenant.components.MainActivity;

/**
 * Holds the activity for the listener interface it implements.
 */
public final class MainActivityHolder implements d.b.a.c.u.f_2.c_2 {
    public final MainActivity activity;

    public MainActivityHolder(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
