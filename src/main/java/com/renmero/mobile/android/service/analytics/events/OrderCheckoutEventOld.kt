/*
 * Holds checkout data in a deprecated shape with a typed order reference, carrier bag charge,
 * delivery pass, payment method type and customer id, extending Event without any reporter
 * interface.
 */
package com.renmero.mobile.android.service.analytics.events

import com.renmero.mobile.android.core.common.domain.PaymentMethodType
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.model.AnalyticsProductItem
import org.joda.money.Money

/**
 * The deprecation message is empty, so warnings at use sites give no replacement hint.
 */
@Deprecated("")
data class OrderCheckoutEventOld(
    val orderId: OrderReference,
    val value: Money?,
    val items: List<AnalyticsProductItem>,
    val deliveryMethod: DeliveryMethod?,
    val voucherReferences: List<Any>,
    val carrierBagCharge: Money?,
    val deliveryCharge: Money?,
    val checkoutType: CheckoutType,
    val deliveryPass: String?,
    val redeemLoyaltyDelta: Money?,
    val taxDelta: Money?,
    val paymentMethodType: PaymentMethodType?,
    val customerId: String?,
) : Event()
