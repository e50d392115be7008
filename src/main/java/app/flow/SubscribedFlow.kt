package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

internal class SubscribedFlow<T>(
) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    throw NullPointerException()
  }

  suspend fun onSubscription() {
    val safeCollector = i.a.z1.i.g_2<T>(null, coroutineContext)
    try {
      throw NullPointerException()
    } finally {
      safeCollector.r()
    }
  }
}
