/*
 * Models the start-checkout response, including its order id and optional delivery.
 */
package com.renmero.mobile.android.lib.checkout.data

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
data class StartCheckoutResultDto(
    val checkoutRestrictions: List<String>,
    @Contextual val minimumCheckoutThreshold: Money,
    val delivery: StartCheckoutResultDeliveryDto?,
    val orderId: String,
    val shippingGroupType: String,
    val shippingGroupTypeDisplayName: String?,
)
