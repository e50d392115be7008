/*
 * Builds an asynchronous Handler on the main looper and wraps it as a coroutine dispatcher, whose
 * messages are not held back by the looper's sync barriers. createHandler picks the mechanism: on
 * API 28 and later the static createAsync, called by reflection, and before that a hidden async
 * constructor. If that constructor is missing it falls back to a plain Handler.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

@Volatile
private var choreographer: Choreographer? = null

/**
 * runCatching leaves this null if any reflective call throws, instead of failing initialisation.
 */
private val mainHandler: HandlerDispatcher? =
  runCatching {
      createHandler(
        Looper.getMainLooper(),
        true,
      ).asCoroutineDispatcher()
  }.getOrNull()
fun createHandler(
  looper: Looper,
  async: Boolean,
): Handler =
  if (async) {
    if (Build.VERSION.SDK_INT >=
      Build.VERSION_CODES.P
    ) {
      // The receiver is null because createAsync is static.
      Handler::class
        .java
        .getDeclaredMethod(
          "createAsync",
          Looper::class
            .java,
        ).invoke(null, looper) as Handler
    } else {
      try {
        val ctor =
          Handler::class
            .java
            .getDeclaredConstructor(
              Looper::class
                .java,
              Handler.Callback::class
                .java,
              Boolean::class
                .java,
            )
        // The arguments are a null Callback and true for the async flag.
        ctor.newInstance(
          looper,
          null,
          true,
        )
      } catch (ignored: NoSuchMethodException) {
        Handler(looper)
      }
    }
  } else {
    Handler(looper)
  }
