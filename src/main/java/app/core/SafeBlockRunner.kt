package app.core

import com.braze.support.SdkLogger.Priority.E
import com.braze.support.SdkLogger.brazelog
import kotlinx.coroutines.CoroutineScope

/**
 * Wraps execution blocks in a try-catch and provides error callback execution via [FailureListener].
 */
private class SafeBlockRunner(
  private val block: () -> Unit,
  private val errorHandler: FailureListener,
  private val description: String
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Only Exception is caught, so Errors still propagate; each failure is logged first, then
    // passed to errorHandler.
    try {
      block()
    } catch (e: Exception) {
      scope.brazelog(E, e) { "Failed to $description" }
      errorHandler.onFailure(e)
    }
  }
}
