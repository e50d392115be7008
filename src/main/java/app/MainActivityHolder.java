/*
 * Turns taps on the bottom navigation bar into navigation: each known menu item id maps to a
 * NavigationSection, and MainActivity navigates to that section.
 */
package app;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationBarView;
import com.zenronix.tenantconnect.lagunen.R;

import app.bridge.NavigationSection;

import no.zenronix.tenant.components.MainActivity;

public final class MainActivityHolder implements NavigationBarView.OnItemSelectedListener {
    public final MainActivity activity;

    public MainActivityHolder(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Tells the page which section was tapped; the items map to sections as the bar maps them.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Example: action_3 yields CONTACTS; any id other than the five actions yields null.
        NavigationSection section = id == R.id.action_1 ? NavigationSection.HOME
                : id == R.id.action_2 ? NavigationSection.COMMUNICATION
                : id == R.id.action_3 ? NavigationSection.CONTACTS
                : id == R.id.action_4 ? NavigationSection.STORES
                : id == R.id.action_5 ? NavigationSection.GROUPS : null;
        if (section == null) {
            // Returning false tells the bar not to mark the tapped item as selected.
            return false;
        }
        activity.navigateToElement(section);
        return true;
    }
}
