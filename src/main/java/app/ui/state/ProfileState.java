/*
 * Immutable UI state holding one UserProfileAction, which is NONE unless given. The mask
 * constructor swaps its argument for NONE when bit 0 is set: (action, 1) and (action, 3) both
 * yield NONE, while (action, 0) keeps action. equals compares by enum identity.
 */
package app.ui.state;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileState {

    public final UserProfileAction userProfileState;

    public ProfileState() {
        UserProfileAction defaultState = UserProfileAction.NONE;
        Intrinsics.checkNotNullParameter(defaultState, "userProfileState");
        this.userProfileState = defaultState;
    }

    /**
     * With bit 0 set the result is NONE. With bit 0 clear it is the given action.
     */
    public ProfileState(UserProfileAction userProfileAction, int mask){
        // Bit 0 of the mask selects the default state
        if((mask & 1) != 0){
            userProfileAction = UserProfileAction.NONE;
        }

        // Runs after the default swap, so a null action is rejected only when bit 0 is clear.
        Intrinsics.checkNotNullParameter(userProfileAction, "userProfileState");
        this.userProfileState = userProfileAction;
    }

    public ProfileState(UserProfileAction userProfileState) {
        Intrinsics.checkNotNullParameter(userProfileState, "userProfileState");
        this.userProfileState = userProfileState;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other){
            return true;
        }

        if(!(other instanceof ProfileState)){
            return false;
        }

        ProfileState that = (ProfileState) other;
        // Identity comparison suffices because each enum constant is a single instance.
        if(this.userProfileState != that.userProfileState)
            return false;

        return true;
    }

    @Override
    public int hashCode(){
        int result = userProfileState.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ProfileState(userProfileState=" + userProfileState + ')';
    }
}
