/*
 * Immutable UI state holding one NavigationBarVisibility value, which is NONE unless set. The
 * constructor taking an int mask treats bit 0 as "use the default" and replaces the passed state
 * with NONE. equals compares the enum by identity, and hashCode uses the enum's own hash.
 */
package app.ui.state;

import kotlin.jvm.internal.Intrinsics;

public final class BottomNavigationVisibilityState {

    public final NavigationBarVisibility bottomNavigationState;

    public BottomNavigationVisibilityState(){
        NavigationBarVisibility defaultState = NavigationBarVisibility.NONE;
        Intrinsics.checkNotNullParameter(defaultState, "bottomNavigationState");
        this.bottomNavigationState = defaultState;
    }

    /**
     * With bit 0 set the result is NONE. With bit 0 clear it is the given state.
     */
    public BottomNavigationVisibilityState(NavigationBarVisibility navigationState, int mask){
        // Bit 0 of the mask selects the default state
        if((mask & 1) != 0){
            // Mask 1 or 3 lands here; mask 0 or 2 keeps the argument, since no other bit is
            // tested.
            navigationState = NavigationBarVisibility.NONE;
        }
        // Runs after the swap: a null state passed with bit 0 clear fails here, while with bit 0
        // set the null is replaced before the check.
        Intrinsics.checkNotNullParameter(navigationState, "bottomNavigationState");
        this.bottomNavigationState = navigationState;
    }

    public BottomNavigationVisibilityState(NavigationBarVisibility bottomNavigationState){
        Intrinsics.checkNotNullParameter(bottomNavigationState, "bottomNavigationState");
        this.bottomNavigationState = bottomNavigationState;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other){
            return true;
        }

        if(!(other instanceof BottomNavigationVisibilityState)){
            return false;
        }

        BottomNavigationVisibilityState that = (BottomNavigationVisibilityState) other;
        if(this.bottomNavigationState != that.bottomNavigationState)
            return false;

        return true;
    }

    @Override
    public int hashCode(){
        int result = bottomNavigationState.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "BottomNavigationVisibilityState(bottomNavigationState=" +
                bottomNavigationState + ')';
    }
}
