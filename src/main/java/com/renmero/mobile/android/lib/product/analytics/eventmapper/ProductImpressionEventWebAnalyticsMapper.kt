/*
 * Serialises a product impression event to a JSON string for web analytics. It adds the session id
 * and timestamp from the common event data provider, wraps the event fields and one ProductInfoDto
 * per product in an EventInfoDto, and encodes the result with Gson.
 */
package com.renmero.mobile.android.lib.product.analytics.eventmapper

import com.google.gson.Gson
import com.renmero.mobile.android.lib.product.analytics.events.ProductImpressionEvent
import com.renmero.mobile.android.lib.product.analytics.events.dto.ProductImpressionEventDto
import com.renmero.mobile.android.service.analytics.CommonEventDataProvider
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.WebAnalyticsMapper

import java.util.Locale

class ProductImpressionEventWebAnalyticsMapper(private val gson: Gson, private val commonEventDataProvider: CommonEventDataProvider) : WebAnalyticsMapper {

    override fun map(event: Event): String {
        // Any other Event type throws IllegalArgumentException.
        require(event is ProductImpressionEvent)
        val commonEventData = commonEventDataProvider.get()
        // Event id and location are lowercased with Locale.US so the text does not depend on the
        // device locale; a null event id or session id stays null.
        val dto = ProductImpressionEventDto.EventInfoDto(
            event.eventName,
            event.eventId?.toString()?.lowercase(Locale.US),
            commonEventData.sessionId?.value,
            commonEventData.timestamp,
            event.location.toString().lowercase(Locale.US),
            event.products
                .map { product ->
                    ProductImpressionEventDto.EventInfoDto.ProductInfoDto(product)
                }
        )
        return gson.toJson(ProductImpressionEventDto(dto))
    }
}
