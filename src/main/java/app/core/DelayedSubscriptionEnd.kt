/*
 * A suspending callback that logs, then ends the given TimedSubscription whenever it is invoked.
 */
package app.core

import com.braze.support.SdkLogger.log

internal class DelayedSubscriptionEnd(
    private val subscription: TimedSubscription,
) : suspend () -> Unit {
    override suspend fun invoke() {
        subscription.log { "Ending subscription after delay" }
        subscription.endSubscription()
    }
}
