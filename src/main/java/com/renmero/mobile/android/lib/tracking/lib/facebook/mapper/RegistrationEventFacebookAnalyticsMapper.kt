/*
 * Turns a registration event into the Facebook complete-registration event, built for every event
 * that passes the type check. buildPayload fills the same custom keys as the purchase mapper and
 * writes no content or value fields. It reads delivery-pass status from the active-subscription
 * use case instead of from the event.
 */
package com.renmero.mobile.android.lib.tracking.lib.facebook.mapper

import android.os.Bundle
import com.renmero.mobile.android.lib.order.domain.usecase.GetOrdersCountForLast90DaysUseCase
import com.renmero.mobile.android.lib.subscription.domain.GetActiveSubscriptionUseCase
import com.renmero.mobile.android.lib.tracking.lib.facebook.domain.GetCurrentDevice
import com.renmero.mobile.android.lib.tracking.lib.facebook.mapper.FacebookAnalyticsConstants.CUSTOMER_ID_KEY
import com.renmero.mobile.android.lib.tracking.lib.facebook.mapper.FacebookAnalyticsMapper.FacebookAnalyticsEvent
import com.renmero.mobile.android.lib.tracking.lib.facebook.mapper.FacebookAnalyticsConstants.DEVICE_BY_NEW
import com.renmero.mobile.android.lib.tracking.lib.facebook.mapper.FacebookAnalyticsConstants.DEVICE_TYPE_KEY
import com.renmero.mobile.android.lib.tracking.lib.facebook.mapper.FacebookAnalyticsConstants.LAST_DIGIT_ID_KEY
import com.renmero.mobile.android.lib.tracking.lib.facebook.mapper.FacebookAnalyticsConstants.NUMBER_OF_ORDERS_KEY
import com.renmero.mobile.android.lib.tracking.lib.facebook.mapper.FacebookAnalyticsConstants.ORDER_DELIVERY_PASS_KEY
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.events.RegistrationEvent

internal class RegistrationEventFacebookAnalyticsMapper(
    private val getCurrentDevice: GetCurrentDevice,
    private val getOrdersCountForLast90Days: GetOrdersCountForLast90DaysUseCase,
    private val getActiveSubscription: GetActiveSubscriptionUseCase
) : FacebookAnalyticsMapper {

    override suspend fun map(event: Event): FacebookAnalyticsEvent? {
        // Any other Event type throws IllegalArgumentException.
        require(event is RegistrationEvent)

        return FacebookAnalyticsEvent(
            eventName = "fb_mobile_complete_registration",
            payload = buildPayload(event)
        )
    }

    private suspend fun buildPayload(event: RegistrationEvent): Bundle {
        val bundle = Bundle()

        // The id and its last character are always written, e.g. "48213" gives "3". An empty id
        // would throw on last().
        val customerId = event.customerId
        bundle.putString(CUSTOMER_ID_KEY, customerId)
        bundle.putString(LAST_DIGIT_ID_KEY, customerId.last().toString())

        bundle.putString(DEVICE_TYPE_KEY, getCurrentDevice.getDeviceType())
        // The DEVICE_BY_NEW field is always "true" here, as in the purchase mapper.
        bundle.putString(DEVICE_BY_NEW, "true")

        // The use case result is written through toString, so a Boolean true becomes "true".
        val hasDeliveryPass = getActiveSubscription()
        bundle.putString(ORDER_DELIVERY_PASS_KEY, hasDeliveryPass.toString())

        // The key is left out when no count is available.
        getOrdersCountForLast90Days()?.let {
            bundle.putInt(NUMBER_OF_ORDERS_KEY, it)
        }

        return bundle
    }
}
