/*
 * Turns an old-style checkout event into the Facebook purchase event, but only for new orders. map
 * checks the event type and checkout type, then buildPayload fills a Bundle. It writes standard
 * content and value fields from the event, plus custom fields keyed by FacebookAnalyticsConstants,
 * with the device label from GetCurrentDevice and the 90-day order count from the use case.
 */
package com.renmero.mobile.android.lib.tracking.lib.facebook.mapper

import android.os.Bundle
import com.facebook.appevents.cloudbridge.CustomEventField
import com.renmero.mobile.android.lib.order.domain.usecase.GetOrdersCountForLast90DaysUseCase
import com.renmero.mobile.android.lib.tracking.lib.facebook.domain.GetCurrentDevice
import com.renmero.mobile.android.lib.tracking.lib.facebook.mapper.FacebookAnalyticsConstants.CUSTOMER_ID_KEY
import com.renmero.mobile.android.lib.tracking.lib.facebook.mapper.FacebookAnalyticsMapper.FacebookAnalyticsEvent
import com.renmero.mobile.android.lib.tracking.lib.facebook.mapper.FacebookAnalyticsConstants.DEVICE_BY_NEW
import com.renmero.mobile.android.lib.tracking.lib.facebook.mapper.FacebookAnalyticsConstants.DEVICE_TYPE_KEY
import com.renmero.mobile.android.lib.tracking.lib.facebook.mapper.FacebookAnalyticsConstants.LAST_DIGIT_ID_KEY
import com.renmero.mobile.android.lib.tracking.lib.facebook.mapper.FacebookAnalyticsConstants.NUMBER_OF_ORDERS_KEY
import com.renmero.mobile.android.lib.tracking.lib.facebook.mapper.FacebookAnalyticsConstants.ORDER_DELIVERY_PASS_KEY
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.events.CheckoutType
import com.renmero.mobile.android.service.analytics.events.OrderCheckoutEventOld

internal class PurchaseEventFacebookAnalyticsMapper(
    private val getCurrentDevice: GetCurrentDevice,
    private val getOrdersCountForLast90Days: GetOrdersCountForLast90DaysUseCase
) : FacebookAnalyticsMapper {

    override suspend fun map(event: Event): FacebookAnalyticsEvent? {
        // Any other Event type throws IllegalArgumentException, so callers must route only
        // OrderCheckoutEventOld here. The check also smart-casts event for the lines below.
        require(event is OrderCheckoutEventOld)

        // Other checkout types return null, so no payload is built and the order count is not
        // fetched.
        return if (event.checkoutType == CheckoutType.NEW_ORDER) {
            FacebookAnalyticsEvent(
                eventName = "fb_mobile_purchase",
                payload = buildPayload(event)
            )
        } else {
            null
        }
    }

    private suspend fun buildPayload(event: OrderCheckoutEventOld): Bundle {
        val bundle = Bundle()

        // Product ids become strings, e.g. ids 12 and 7 give ["12", "7"]. An empty item list still
        // writes an empty list.
        val items = ArrayList(event.items.map { it.productId.toString() })
        bundle.putStringArrayList(CustomEventField.CONTENT_IDS.rawValue, items)
        bundle.putString(CustomEventField.CONTENT_TYPE.rawValue, "purchase")

        // Currency and value are written together, or both are left out when the event has no
        // value.
        event.value?.let {
            bundle.putString(CustomEventField.CURRENCY.rawValue, it.currencyUnit.code)
            bundle.putFloat(CustomEventField.VALUE_TO_SUM.rawValue, it.amount.toFloat())
        }

        bundle.putString(DEVICE_TYPE_KEY, getCurrentDevice.getDeviceType())
        bundle.putString(DEVICE_BY_NEW, "true")

        event.customerId?.let {
            bundle.putString(CUSTOMER_ID_KEY, it)
            // Stores only the final character, e.g. "48213" gives "3". An empty id would throw
            // NoSuchElementException.
            bundle.putString(LAST_DIGIT_ID_KEY, it.last().toString())
        }

        // Written as "true" or "false" depending only on whether the event carries a delivery
        // pass.
        bundle.putString(ORDER_DELIVERY_PASS_KEY, (event.deliveryPass != null).toString())
        // The order count key is left out when the use case returns null.
        getOrdersCountForLast90Days()?.let {
            bundle.putInt(NUMBER_OF_ORDERS_KEY, it)
        }

        return bundle
    }
}
