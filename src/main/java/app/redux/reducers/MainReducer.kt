/*
 * Turns each state change request into a coroutine that writes a fresh state object into one of
 * five stores given at construction. Each method wraps its argument in the matching state type and
 * launches the write on GlobalScope, so callers return at once and the store changes later.
 */
package app.redux.reducers

import app.ui.state.NavigationBarVisibility
import app.ui.state.UserProfileAction
import app.bridge.NavigationInfo
import app.bridge.User
import app.store.Store
import app.ui.state.BottomNavigationVisibilityState
import app.ui.state.EmptyState
import app.ui.state.NavigationInfoState
import app.ui.state.ProfileState
import app.ui.state.UserState
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MainReducer(
        @JvmField val userStore: Store<UserState>,
        @JvmField val profileStore: Store<ProfileState>,
        @JvmField val bottomNavigationVisibilityStore: Store<BottomNavigationVisibilityState>,
        @JvmField val navigationInfoStore: Store<NavigationInfoState>,
        @JvmField val languageChangedStore: Store<EmptyState>
) {

    /**
     * A null user is passed through and stored as is inside UserState.
     */
    fun updateUser(user: User?) {
        // Each call starts its own coroutine that is tied to no caller's lifecycle, so this code
        // does not order two quick updates to the same store.
        GlobalScope.launch {
            userStore.update { UserState(user) }
        }
    }

    fun updateNavigationInfo(navigationInfo: NavigationInfo) {
        GlobalScope.launch {
            navigationInfoStore.update { NavigationInfoState(navigationInfo) }
        }
    }

    fun updateBottomNavigation(visibility: NavigationBarVisibility) {
        GlobalScope.launch {
            bottomNavigationVisibilityStore.update { BottomNavigationVisibilityState(visibility) }
        }
    }

    fun updateLanguageChanged() {
        GlobalScope.launch {
            // The new empty object carries no data, so the update itself is the only information
            // written.
            languageChangedStore.update { EmptyState() }
        }
    }

    fun updateUserProfile(action: UserProfileAction) {
        GlobalScope.launch {
            profileStore.update { ProfileState(action) }
        }
    }
}
