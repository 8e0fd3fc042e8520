/*
 * Converts an old checkout event into an AppsFlyer purchase event with content id, content type,
 * currency and revenue parameters.
 */
package com.renmero.mobile.android.lib.appsflyer.lib.appsflyer.mapper

import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.events.OrderCheckoutEventOld

class PurchaseAppsFlyerEventMapper : AppsFlyerEventMapper {

    companion object {

        private const val AFEventPurchase = AFInAppEventType.PURCHASE
        private const val AFParamContentId = AFInAppEventParameterName.CONTENT_ID
        private const val AFParamContentType = AFInAppEventParameterName.CONTENT_TYPE
        private const val AFParamCurrency = AFInAppEventParameterName.CURRENCY
        private const val AFParamRevenue = AFInAppEventParameterName.REVENUE
    }

    fun toAppsFlyerEvent(event: Event) = event.run {
        // Passing any other event type throws IllegalArgumentException.
        require(this is OrderCheckoutEventOld)
        AppsFlyerEventMapper.AppsFlyerEvent(
            eventName = AFEventPurchase,
            eventParams = buildPurchaseParams(this),
        )
    }

    /**
     * Content id is the list's string form, e.g. product ids A1 and B2 give "[A1, B2]", and no
     * items give "[]".
     */
    fun buildPurchaseParams(event: OrderCheckoutEventOld): Map<String, String?> =
        event.items.map { it.productId }.toString().run {
            val contentId = this
            // The currency code comes from the same value as the revenue and is null when there is
            // no value or currency unit.
            val currencyUnit = event.value?.currencyUnit?.code
            // If value or amount is null, revenue is null. A
            // missing value also leaves the currency null.
            event.value?.amount?.toString().run {
                val revenue = this
                mapOf(
                    AFParamContentId to contentId,
                    AFParamContentType to "purchase",
                    AFParamCurrency to currencyUnit,
                    AFParamRevenue to revenue,
                )
            }
        }
}
