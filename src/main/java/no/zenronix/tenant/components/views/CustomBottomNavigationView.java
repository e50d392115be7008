/*
 * Bottom navigation bar whose five menu items are driven by navigation state from an injected
 * MainReducer. The constructor builds the shared dependency graph if it is absent and injects this
 * view. setupNavigation must then be called with a lifecycle owner to start observing the
 * reducer's navigationInfoStore state. Each state update retitles items from element translations
 * and shows only the items whose keys appear in the element list. It then selects the item for the
 * first active element, or asks the reducer to hide the bar when no element is active.
 */
package no.zenronix.tenant.components.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.zenronix.tenantconnect.lagunen.R;

import kotlin.jvm.internal.Intrinsics;

import app.bridge.NavigationElement;
import app.bridge.NavigationSection;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.di.factory.AppModule;
import app.di.holder.AppComponentHolder;
import app.ui.state.NavigationBarVisibility;
import app.redux.reducers.MainReducer;
import app.ui.state.NavigationInfoState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CustomBottomNavigationView extends BottomNavigationView {
    /**
     * Set by bottomNavigationInjector in the constructor and read through getMainReducer, which
     * throws if injection left it unset.
     */
    public MainReducer mainReducer;

    public CustomBottomNavigationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Context viewContext = getContext();
        Intrinsics.checkNotNullExpressionValue(viewContext, "context");
        Intrinsics.checkNotNullParameter(viewContext, "context");
        // Build the dependency graph on first use
        if (AppComponentHolder.appComponent == null) {
            AppComponentImpl.Builder builder = new AppComponentImpl.Builder(null);
            builder.appModule = new AppModule(viewContext);
            AppComponentHolder.appComponent = new AppComponentImpl(builder, null);
        }
        AppComponent appComponent = AppComponentHolder.appComponent;
        // The holder is a static shared by every injected class, so a graph built earlier by an
        // activity or another view is reused and only this view's injector runs here.
        if (appComponent != null) {
            ((AppComponentImpl) appComponent).bottomNavigationInjector.injectMembers(this);
        }
    }

    /**
     * Static so the observer lambda in setupNavigation can pass the view in. A null or empty
     * element list changes nothing: titles, visibility and selection stay as they were.
     */
    public static void onNavigationInfoChanged(CustomBottomNavigationView view, NavigationInfoState state) {
        if (state.navigationInfo.getElements() != null && !state.navigationInfo.getElements().isEmpty()) {
            Iterator<NavigationElement> iterator = state.navigationInfo.getElements().iterator();
            while (iterator.hasNext()) {
                NavigationElement element = iterator.next();
                try {
                    String key = element.getKey();
                    Intrinsics.checkNotNullParameter(key, "id");
                    NavigationSection section = null;
                    // Keys map to sections one to one: "99" HOME, "12" COMMUNICATION, "11"
                    // CONTACTS, "13" STORES, "10" GROUPS. Any other key leaves section null.
                    if (Intrinsics.areEqual(key, "99")) {
                        section = NavigationSection.HOME;
                    } else if (Intrinsics.areEqual(key, "12")) {
                        section = NavigationSection.COMMUNICATION;
                    } else if (Intrinsics.areEqual(key, "11")) {
                        section = NavigationSection.CONTACTS;
                    } else if (Intrinsics.areEqual(key, "13")) {
                        section = NavigationSection.STORES;
                    } else if (Intrinsics.areEqual(key, "10")) {
                        section = NavigationSection.GROUPS;
                    }
                    Menu menu = view.getMenu();
                    // For a key outside the five this throws, so the catch skips that element and
                    // its menu item keeps its previous title.
                    Intrinsics.checkNotNull(section);
                    // The menu position comes from the section's code, not from the element key,
                    // in the order 99, 12, 11, 13, 10 for positions 0 to 4.
                    String code = section.code;
                    // Unknown codes map to -1 and end up in the catch below
                    menu.getItem(Intrinsics.areEqual(code, "99") ? 0
                            : Intrinsics.areEqual(code, "12") ? 1 : Intrinsics.areEqual(code, "11") ? 2 : Intrinsics.areEqual(code, "13") ? 3 : Intrinsics.areEqual(code, "10") ? 4 : -1)
                            .setTitle(element.getTranslation());
                } catch (Exception ignored) {
                }
            }
            // Visibility is set after the title loop and from the full element list, so an element
            // whose title update was skipped can still show its item.
            view.setupNavigationElementsVisibility(state.navigationInfo.getElements());
            NavigationElement activeElement = null;
            // Only the first active element counts; any later element flagged active is ignored.
            Iterator<NavigationElement> activeIterator = state.navigationInfo.getElements().iterator();
            while (activeIterator.hasNext()) {
                NavigationElement element = activeIterator.next();
                if (element.isActive()) {
                    activeElement = element;
                    break;
                }
            }
            // With no active element the bar is hidden through the reducer and no item is
            // selected.
            if (activeElement == null) {
                view.getMainReducer().updateBottomNavigation(NavigationBarVisibility.HIDE);
                return;
            }
            // Item ids follow the same key order as menu positions; for example, active key "11"
            // selects action_3. An unrecognised key returns without selecting an item and without
            // hiding the bar.
            String key = activeElement.getKey();
            int itemId;
            if (Intrinsics.areEqual(key, "99")) {
                itemId = R.id.action_1;
            } else if (Intrinsics.areEqual(key, "12")) {
                itemId = R.id.action_2;
            } else if (Intrinsics.areEqual(key, "11")) {
                itemId = R.id.action_3;
            } else if (Intrinsics.areEqual(key, "13")) {
                itemId = R.id.action_4;
            } else {
                if (!Intrinsics.areEqual(key, "10")) {
                    return;
                }
                itemId = R.id.action_5;
            }
            // Selecting programmatically goes through the bar's normal selection handling, as a
            // tap on that item would.
            view.setSelectedItemId(itemId);
        }
    }

    /**
     * Each of the five items is shown only when its key appears anywhere in elements, active or
     * not. For example, elements with keys "99" and "13" show action_1 and action_4 and hide the
     * other three.
     */
    private final void setupNavigationElementsVisibility(List<NavigationElement> elements) {
        MenuItem homeItem = getMenu().findItem(R.id.action_1);
        List homeKeys = new ArrayList(elements.size());
        Iterator<NavigationElement> homeIterator = elements.iterator();
        while (homeIterator.hasNext()) {
            homeKeys.add(homeIterator.next().getKey());
        }
        homeItem.setVisible(homeKeys.contains("99"));
        MenuItem communicationItem = getMenu().findItem(R.id.action_2);
        List communicationKeys = new ArrayList(elements.size());
        Iterator<NavigationElement> communicationIterator = elements.iterator();
        while (communicationIterator.hasNext()) {
            communicationKeys.add(communicationIterator.next().getKey());
        }
        communicationItem.setVisible(communicationKeys.contains("12"));
        MenuItem contactsItem = getMenu().findItem(R.id.action_3);
        List contactsKeys = new ArrayList(elements.size());
        Iterator<NavigationElement> contactsIterator = elements.iterator();
        while (contactsIterator.hasNext()) {
            contactsKeys.add(contactsIterator.next().getKey());
        }
        contactsItem.setVisible(contactsKeys.contains("11"));
        MenuItem storesItem = getMenu().findItem(R.id.action_4);
        List storesKeys = new ArrayList(elements.size());
        Iterator<NavigationElement> storesIterator = elements.iterator();
        while (storesIterator.hasNext()) {
            storesKeys.add(storesIterator.next().getKey());
        }
        storesItem.setVisible(storesKeys.contains("13"));
        MenuItem groupsItem = getMenu().findItem(R.id.action_5);
        List groupsKeys = new ArrayList(elements.size());
        Iterator<NavigationElement> groupsIterator = elements.iterator();
        while (groupsIterator.hasNext()) {
            groupsKeys.add(groupsIterator.next().getKey());
        }
        groupsItem.setVisible(groupsKeys.contains("10"));
    }

    /**
     * Throws UninitializedPropertyAccessException instead of returning null when injection has not
     * set the field.
     */
    public final MainReducer getMainReducer() {
        MainReducer mainReducer = this.mainReducer;
        if (mainReducer != null) {
            return mainReducer;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mainReducer");
        throw null;
    }

    /**
     * Rejects null, so once set the reducer can only be replaced, not cleared.
     */
    public final void setMainReducer(MainReducer mainReducer) {
        Intrinsics.checkNotNullParameter(mainReducer, "<set-?>");
        this.mainReducer = mainReducer;
    }

    /**
     * Requires the reducer to be injected already. The observer is bound to viewLifecycleOwner, so
     * updates stop when that lifecycle is destroyed, and each emission runs
     * onNavigationInfoChanged on the main thread.
     */
    public final void setupNavigation(LifecycleOwner viewLifecycleOwner) {
        Intrinsics.checkNotNullParameter(viewLifecycleOwner, "viewLifecycleOwner");
        FlowLiveDataConversions.asLiveData(getMainReducer().navigationInfoStore.state).observe(viewLifecycleOwner,
                state -> onNavigationInfoChanged(this, (NavigationInfoState) state));
    }
}
