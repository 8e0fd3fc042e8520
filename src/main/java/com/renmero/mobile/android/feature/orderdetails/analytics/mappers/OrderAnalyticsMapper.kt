/*
 * Builds the analytics parameter list for a placed order: the order id and the status name are
 * always included, plus a fulfillment method when the order's delivery slot address carries one. A
 * null order gives an empty list. A delivery method other than the two mapped values gives null
 * for the whole result.
 */
package com.renmero.mobile.android.feature.orderdetails.analytics.mappers

import app.core.si
import com.renmero.mobile.android.core.analytics.events.AnalyticsEvent2.EventParameter
import com.renmero.mobile.android.core.analytics.events.AnalyticsEvent2.EventParameter.EventParameterKey.FULFILLMENT_METHOD
import com.renmero.mobile.android.core.analytics.events.AnalyticsEvent2.EventParameter.EventParameterKey.ORDER_ID
import com.renmero.mobile.android.core.analytics.events.AnalyticsEvent2.EventParameter.EventParameterKey.ORDER_STATUS
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.lib.order.details.domain.model.PlacedOrder

class OrderAnalyticsMapper @javax.inject.Inject constructor(
) {

    fun buildAnalyticsProperties(configuration: PlacedOrder?): List<EventParameter>? {
        return when (configuration) {
            null -> emptyList()
            else -> {
                // The list is mutable so that apply can append the optional fulfillment entry,
                // giving the order id, then the status, then the fulfillment method.
                mutableListOf(
                    EventParameter(ORDER_ID, listOf(configuration.orderId)),
                    EventParameter(ORDER_STATUS, listOf(configuration.status.name)),
                ).apply {
                    // If the slot, the address or the method is null, the fulfillment entry is
                    // skipped and only the two base entries remain.
                    val deliveryMethod = configuration.deliverySlot?.address?.deliveryMethod
                    if (deliveryMethod != null) {
                        val fulfillment = when (deliveryMethod) {
                            // Example: HOME_DELIVERY appends FULFILLMENT_METHOD with the value
                            // DELIVERY as the third entry.
                            DeliveryMethod.HOME_DELIVERY -> "DELIVERY"
                            DeliveryMethod.CUSTOMER_COLLECTION -> "CLICK & COLLECT"
                            else -> {
                                si.a()
                                // This return exits buildAnalyticsProperties itself, not just the
                                // when, so the partly built list is discarded.
                                return null
                            }
                        }
                        add(EventParameter(FULFILLMENT_METHOD, listOf(fulfillment)))
                    }
                }
            }
        }
    }

    companion object
}
