package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * A delayed action with a delay of `delayMillis` milliseconds that checks if the
 * current coroutine is active before executing it
 *
 * @suppress
 */
internal class DelayedAction(
    private val delayMillis: Number,
    private val action: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Fractions are truncated, so 1500.9 waits 1500 ms. Cancellation during the wait throws,
        // skipping the action.
        delay(delayMillis.toLong())
        if (scope.isActive) {
            // if still active, run action
            action()
        }
    }
}
