/*
 * Immutable UI state wrapping one NavigationInfo, which defaults to one built from an empty list.
 * The mask constructor builds that default when bit 0 is set and otherwise keeps the given info;
 * only then is the value null-checked. equals uses a null-safe comparison that calls
 * NavigationInfo's equals, and hashCode uses its hashCode.
 */
package app.ui.state;

import kotlin.jvm.internal.Intrinsics;

import app.bridge.NavigationInfo;

public final class NavigationInfoState {

    public final NavigationInfo navigationInfo;

    public NavigationInfoState(){
        NavigationInfo defaultInfo = new NavigationInfo(kotlin.collections.CollectionsKt.emptyList());
        Intrinsics.checkNotNullParameter(defaultInfo, "navigationInfo");
        this.navigationInfo = defaultInfo;
    }

    /**
     * With bit 0 set a default info is built. With bit 0 clear the given info is kept.
     */
    public NavigationInfoState(NavigationInfo navigationInfo, int mask) {
        // Bit 0 of the mask selects the default navigation info
        if((mask & 1) != 0){
            // Each default is a new NavigationInfo, so two defaulted states are equal only if
            // NavigationInfo's equals treats equal lists as equal.
            navigationInfo = new NavigationInfo(kotlin.collections.CollectionsKt.emptyList());
        }

        Intrinsics.checkNotNullParameter(navigationInfo, "navigationInfo");
        this.navigationInfo = navigationInfo;
    }

    public NavigationInfoState(NavigationInfo navigationInfo){
        Intrinsics.checkNotNullParameter(navigationInfo, "navigationInfo");
        this.navigationInfo = navigationInfo;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other){
            return true;
        }

        if(!(other instanceof NavigationInfoState)){
            return false;
        }

        NavigationInfoState that = (NavigationInfoState) other;
        if(!Intrinsics.areEqual(this.navigationInfo, that.navigationInfo))
            return false;

        return true;
    }

    @Override
    public int hashCode(){
        int result = navigationInfo.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "NavigationInfoState(navigationInfo=" + navigationInfo + ')';
    }
}
