/*
 * Declares the injection entry point that fills in a MainActivity's dependencies.
 */
package app.di.component;

import no.zenronix.tenant.components.MainActivity;

public interface AppComponent {
    void inject(MainActivity activity);
}
