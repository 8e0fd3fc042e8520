/*
 * Serializes a redeem loyalty page component event to JSON for web analytics. mapToJson checks the
 * event type, combines the event's fields with the timestamp from the shared event data into the
 * DTO, and then Gson encodes the DTO.
 */
package com.renmero.mobile.android.analytics.mapper

import com.google.gson.Gson
import com.renmero.mobile.android.analytics.RedeemLoyaltyPageComponentEvent
import com.renmero.mobile.android.analytics.reporters.webanalytics.dto.pagecomponents.RedeemLoyaltyPageComponentDto
import com.renmero.mobile.android.service.analytics.CommonEventData
import com.renmero.mobile.android.service.analytics.CommonEventDataProvider
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.WebAnalyticsMapper
import java.util.Locale

class RedeemLoyaltyPageWebAnalyticsMapper(
    private val gson: Gson,
    private val commonEventDataProvider: CommonEventDataProvider
) : WebAnalyticsMapper {

    override fun mapToJson(event: Event): String {
        // require throws IllegalArgumentException for any other Event type. It also smart-casts
        // event, which is why toDto can accept the specific type.
        require(event is RedeemLoyaltyPageComponentEvent)
        val dto = toDto(
            event = event,
            eventId = event.id,
            commonEventData = commonEventDataProvider.get()
        )
        return gson.toJson(dto)
    }

    /**
     * The status is lowercased with Locale.US so the output does not change with the device
     * language. The amount goes through toPlainString so it is written as plain digits and not in
     * exponent form.
     */
    private fun toDto(event: RedeemLoyaltyPageComponentEvent, eventId: String, commonEventData: CommonEventData) =
        RedeemLoyaltyPageComponentDto(
            RedeemLoyaltyPageComponentDto.Data(
                event.orderReference,
                event.orderValue.amount.toPlainString(),
                event.orderValue.currency.code,
                event.loyaltyPoints,
                event.autoRedeem,
                eventId,
                event.status.toString().lowercase(Locale.US),
                commonEventData.timestamp
            )
        )
}
