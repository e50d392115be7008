/*
 * Holds one state value exposed as a read-only StateFlow; update runs each reducer on the current
 * value under a mutex, so concurrent updates never overwrite each other.
 */
package app.store

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class Store<T>(initial: T) {
    private val stateFlow = MutableStateFlow(initial)
    @JvmField val state: StateFlow<T> = stateFlow

    private val mutex = Mutex()

    suspend fun update(reducer: (T) -> T) {
        mutex.withLock {
            stateFlow.value = reducer(stateFlow.value)
        }
    }
}
