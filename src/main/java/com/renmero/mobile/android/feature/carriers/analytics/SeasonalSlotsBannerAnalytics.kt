/*
 * Implements CarrierSelectionStore as two analytics reports sent through createEventId:
 * setCarrierName emits an impression batch for the seasonal slots banner, and setCarrierEnabled
 * emits a click page event. Neither method keeps any state. Each call produces exactly one event
 * for the given UUID, which serves as the batch session id in the first case and as the page view
 * id in the second.
 */
package com.renmero.mobile.android.feature.carriers.analytics

import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.events.EventBatch
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload
import com.renmero.mobile.android.core.analytics.events.PageEvent
import java.util.UUID

class SeasonalSlotsBannerAnalytics(private val analytics: EventIdProvider) : CarrierSelectionStore {

    /**
     * The slotPeriodId argument becomes the only entry field, keyed SEASONAL_SLOT_PERIOD_ID, of a
     * single SEASONAL_SLOTS_BANNER_IMPRESSION impression.
     */
    override fun setCarrierName(uuid: UUID, slotPeriodId: String) {
        analytics.createEventId(
            EventBatch(
                sessionId = uuid,
                impressions = listOf(
                    ImpressionPayload(
                        entryType = ImpressionPayload.EntryType.SEASONAL_SLOTS_BANNER_IMPRESSION,
                        entryFields = listOf(
                            ImpressionPayload.EntryField(
                                key = ImpressionPayload.EntryField.EntryFieldKey.SEASONAL_SLOT_PERIOD_ID,
                                value = slotPeriodId,
                            ),
                        ),
                    ),
                ),
            ),
        )
    }

    /**
     * The flag picks the userAction attribute: true records STANDARD_SLOTS and false records
     * SEASONAL_SLOTS.
     */
    override fun setCarrierEnabled(uuid: UUID, isEnabled: Boolean) {
        analytics.createEventId(
            PageEvent(
                pageViewId = uuid,
                type = bannerClickedEvent,
                attributes = listOf(
                    PageEvent.PageAttribute("userAction", if (isEnabled) "STANDARD_SLOTS" else "SEASONAL_SLOTS"),
                ),
            ),
        )
    }

    companion object {
        val bannerClickedEvent = PageEvent.Type(
            "SEASONAL_SLOTS_BANNER_CLICKED",
            "User clicked on the seasonal slots banner action button.",
        )
    }
}
