/*
 * Turns a cutoff message into an analytics event. For the default type it reads the current basket
 * snapshot, confirms that the checkout slot still expires at the message's trigger time, and asks
 * the mapper for a slot event, which is then handed to the event-id provider.
 */
package com.renmero.mobile.android.feature.cutoff.analytics

import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.cutoff.analytics.CutoffAnalyticsMessage
import java.time.ZonedDateTime
import timber.log.Timber

class CutoffAnalyticsReporter @javax.inject.Inject constructor(
    private val tracker: EventIdProvider,
    private val basketProvider: BasketSnapshotProvider,
    private val eventFactory: CutoffAnalyticsMapper,
) {
    fun report(message: CutoffAnalyticsMessage) {
        val (triggerTime, type) = message
        Timber.v("report: $type at $triggerTime")
        when (type) {
            CutoffAnalyticsMessage.CutoffType.Default -> reportSlotExpiry(triggerTime)
        }
    }

    private fun reportSlotExpiry(time: ZonedDateTime) {
        // A missing basket or slot ends the report without tracking anything.
        val basket = basketProvider() ?: return
        val slot = basket.checkout.slot ?: return
        // Only report when the basket's slot still expires at the scheduled trigger time.
        val triggeredByCutoff = slot.expiryTime?.toInstant()?.toEpochMilli() == time.toInstant().toEpochMilli()
        Timber.v("handleSlotExpiredMessage: $triggeredByCutoff")
        if (triggeredByCutoff) {
            val event = eventFactory.createSlotEvent(basket)
            // A null event from the mapper means nothing is tracked.
            event?.let {
                tracker.createEventId(it)
            }
        }
    }
}
