/*
 * Sends the non-empty slot ids passed to saveSlots to the slot repository, but only while the
 * slot-seen feature flag is on, retrying failed sends after a fixed pause. Whatever the flag or
 * send outcome, it then gives the page-view tracker a listener that builds the page view event
 * later, reading the basket only when the tracker calls it. The event's single parameter is "true"
 * or "false" for whether that basket has a delivery destination id.
 */
package com.renmero.mobile.android.feature.carriers.domain.usecase

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.slot.domain.SlotListSaver
import com.renmero.mobile.android.lib.slot.domain.repository.SlotRepository
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Use case responsible for reporting seen delivery slots to the slot repository,
 * retrying failed attempts, and registering a page view event that tells whether
 * a default delivery destination is available.
 */
class ReportSeenSlotsUseCase(
    private val slotRepository: SlotRepository,
    private val analytics: PageViewTracker,
    private val basketProvider: BasketSnapshotProvider,
    private val featureFlagUseCase: IsFeatureEnabledUseCase,
) : SlotListSaver {

    private var failedAttempts = 0

    override suspend fun saveSlots(slotIds: List<String>) {
        // The flag gates only the send; the listener below is still registered on every call.
        if (featureFlagUseCase(FeatureFlag.SLOT_SEEN_DATA_FEED)) {
            // Empty ids are dropped, so ["", "a"] sends just ["a"], and a list of only empty ids
            // sends nothing.
            val validIds = slotIds.filter { it.isNotEmpty() }
            if (validIds.isEmpty()) {
                Timber.d("No slots to report")
            } else {
                sendSlotsWithRetry(validIds)
            }
        }
        analytics.setEventListener(::buildDestinationAvailableEvent)
    }

    private fun buildDestinationAvailableEvent(pageViewId: UUID): AnalyticsEvent {
        val currentBasket = basketProvider()
        // A null basket and a basket without a destination id both give "false".
        val destinationAvailable = (currentBasket?.deliveryDestinationId != null).toString()
        val parameter = PageViewEvent.EventParameter(
            PageViewEvent.EventParameter.Key.DEFAULT_DELIVERY_DESTINATION_ID_AVAILABLE,
            listOf(destinationAvailable),
        )
        val event = PageViewEvent(pageViewId, listOf(parameter))
        Timber.d(
            "Reported delivery destination id available: pageViewId: $pageViewId, available: $destinationAvailable",
        )
        return event
    }

    private suspend fun sendSlotsWithRetry(ids: List<String>) {
        failedAttempts = 0
        // With three attempts and a pause after each of the first two failures, a send that keeps
        // failing waits 10 seconds in all before the error is logged.
        repeat(MAX_RETRIES) { attempt ->
            try {
                slotRepository.saveSlots(ids)
                Timber.d("Successfully sent analytics for slots on attempt ${attempt + 1}")
                // Because repeat is inline, this returns from sendSlotsWithRetry itself, so no
                // further attempts run after the first success.
                return
            } catch (cancellation: CancellationException) {
                // Cancellation is rethrown so the coroutine stops, instead of the cancel being
                // counted as a failed attempt and retried.
                throw cancellation
            } catch (throwable: Exception) {
                failedAttempts++
                if (attempt < MAX_RETRIES - 1) {
                    Timber.d("Failed to send analytics (attempt ${attempt + 1}): ${throwable.message}.")
                    delay(RETRY_DELAY_MS)
                } else {
                    Timber.e(throwable, "Failed send analytics to slot/analytics/seen.")
                }
            }
        }
    }

    companion object {
        private const val MAX_RETRIES = 3
        private const val RETRY_DELAY_MS = 5000L
    }
}
