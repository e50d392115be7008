/*
 * Immutable UI state holding the current User, which may be null; both the no-arg constructor and
 * a mask with bit 0 set give null. equals uses a null-safe comparison and hashCode returns 0 for a
 * null user, so two empty states are equal and hash alike.
 */
package app.ui.state;

import kotlin.jvm.internal.Intrinsics;

import app.bridge.User;

public final class UserState {

    public final User user;

    public UserState(){
        this.user = null;
    }

    /**
     * With bit 0 set the user is null. With bit 0 clear it is the given user.
     */
    public UserState(User user, int mask){
        int defaultMask = mask & 1;
        this.user = defaultMask != 0 ? null : user;
    }

    public UserState(User user){
        this.user = user;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other){
            return true;
        }

        if(!(other instanceof UserState)){
            return false;
        }

        UserState that = (UserState) other;
        if(!Intrinsics.areEqual(this.user, that.user))
            return false;

        return true;
    }

    @Override
    public int hashCode(){
        int result = this.user == null ? 0 : this.user.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "UserState(user=" + user + ')';
    }
}
