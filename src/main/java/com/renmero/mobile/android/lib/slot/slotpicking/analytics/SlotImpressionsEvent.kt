/*
 * Builds the web analytics payload for the slot impressions seen on a page view. toWebEvent takes
 * the common session data and hands it to buildEventInfo. buildEventInfo builds the event header
 * and one entry per standard slot through buildSlotInfo, and the result is serialized to JSON.
 * Slot times are sent as DateTimes built from epoch milliseconds, with the zone offset reported as
 * a separate string.
 */
package com.renmero.mobile.android.lib.slot.slotpicking.analytics

import com.renmero.mobile.android.core.util.TimeFormatter
import com.renmero.mobile.android.lib.slot.domain.model.PricedSlot
import com.renmero.mobile.android.lib.slot.slotpicking.analytics.SlotImpressionsEventDto.EventInfoDto
import com.renmero.mobile.android.service.analytics.CommonEventData
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.reporters.web.WebReportable
import com.renmero.mobile.android.service.analytics.reporters.web.WebReporterServices
import java.util.Locale
import java.util.UUID
import org.joda.time.DateTime

internal data class SlotImpressionsEvent(
    val pageViewId: UUID,
    val standardSlots: Collection<PricedSlot.Standard>
) : Event(), WebReportable {

    /**
     * Pairs the Event's own eventId with the services' common data, wraps the built info in
     * SlotImpressionsEventDto and serializes it with services.toJson.
     */
    override fun toWebEvent(services: WebReporterServices): String {
        val commonData = services.commonEventData
        return services.toJson(
            SlotImpressionsEventDto(buildEventInfo(eventId, commonData, services))
        )
    }

    internal fun buildEventInfo(
        id: String,
        common: CommonEventData,
        services: WebReporterServices
    ): EventInfoDto {
        return EventInfoDto(
            id = id,
            sessionId = common.sessionId?.value,
            timestamp = common.timestamp,
            pageViewId = pageViewId.toString().lowercase(Locale.US),
            slots = standardSlots.map { buildSlotInfo(it, services) }
        )
    }

    // Price details are only reported for slots that can still be booked.
    fun buildSlotInfo(slot: PricedSlot.Standard, services: WebReporterServices) =
        EventInfoDto.SlotInfoDto(
            intervalStart = DateTime(slot.timeWindow.startTime.toInstant().toEpochMilli()),
            intervalEnd = DateTime(slot.timeWindow.endTime.toInstant().toEpochMilli()),
            isAvailable = slot.isUnreserved,
            deliveryPriceAmount = if (slot.isUnreserved) slot.charge?.amount.toString() else null,
            deliveryPriceCurrency = if (slot.isUnreserved) slot.charge?.currencyUnit?.code else null,
            intervalTimezoneOffset = TimeFormatter().formatOffset(slot.timeWindow.startTime)
        )
}
