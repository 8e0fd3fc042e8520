/*
 * Seals the session while holding the session manager's lock, publishes any sealing exception as a
 * Throwable event and logs a failed publish, then finishes the broadcast's pending result.
 */
package app.core

import android.content.BroadcastReceiver
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import kotlinx.coroutines.CoroutineScope
import kotlin.concurrent.withLock

internal class SealSessionBlock(
    private val sessionManager: SessionManager,
    private val pendingResult: BroadcastReceiver.PendingResult,
) {
    operator fun invoke(scope: CoroutineScope) {
        sessionManager.lock.withLock {
            try {
                sessionManager.sealSession()
            } catch (e: Exception) {
                // A failure while publishing the sealing error is handed to brazelog rather than
                // rethrown.
                try {
                    sessionManager.eventPublisher.publish(e, Throwable::class.java)
                } catch (e1: Exception) {
                    scope.brazelog(BrazeLogger.Priority.E, e1, false, sealFailureMessage)
                }
            }
        }
        // This runs after the lock is released. Exceptions from sealing are caught above, so they
        // do not skip finishing the broadcast.
        pendingResult.finish()
    }

    companion object {
        private val sealFailureMessage = { "Failed to log throwable during seal session." }
    }
}
