/*
 * Holds the details of one placed order: status code, edit flags, totals, delivery slot, tracking
 * and payment data, as constructor fields of a data class. The getters in the body read from those
 * fields each time they are called rather than storing values. Delivery address and cutoff time
 * come from the delivery slot, and the status and picking flags come from the status code string.
 */
package com.renmero.mobile.android.lib.order.details.domain.model

import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.domain.model.DeliverySlot
import com.renmero.mobile.android.core.common.domain.model.CollectionResult
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.order.DeliveryTracking
import com.renmero.mobile.android.core.common.domain.model.order.OrderStatus
import com.renmero.mobile.android.core.common.domain.model.order.OrderTracking
import com.renmero.mobile.android.core.common.domain.model.payments.AggregatedPayment
import com.renmero.mobile.android.core.common.domain.model.payments.ChargeTime
import com.renmero.mobile.android.core.common.domain.model.payments.PaymentMethod
import java.time.ZonedDateTime

/**
 * Several fields are var, so an instance can be changed in place; the derived getters below
 * reflect such changes because they read the current fields on every call.
 */
data class PlacedOrder(
    var orderId: String,
    var statusCode: String,
    val statusText: String,
    val isSeasonalSlot: Boolean,
    var isEditable: Boolean,
    val isEditRestrictedDueToPendingPayment: Boolean = false,
    val hasProductsAtRisk: Boolean,
    val customerHasSeenProductsAtRisk: Boolean?,
    var totalQuantity: Int,
    var totalValue: TaxationMoney,
    var deliverySlot: DeliverySlot? = null,
    val isUnderEdit: Boolean,
    val collectionCode: String?,
    val buyBacks: BuyBack? = null,
    val hasReceipt: Boolean = false,
    val isExternal: Boolean = false,
    val orderTracking: OrderTracking? = null,
    val itemPriceAfterPromos: org.joda.money.Money,
    val collectionInstructions: CollectionResult? = null,
    val paymentMethods: List<PaymentMethod>,
    val chargeTime: ChargeTime?,
    val deliveryTracking: DeliveryTracking = DeliveryTracking.NONE,
    val aggregatedPayments: List<AggregatedPayment>,
) {

    /**
     * Null when deliverySlot is null; deliverySlotTime behaves the same way, reading cutoffDate
     * from the same slot.
     */
    val deliveryAddress: DeliveryAddress?
        get() = deliverySlot?.address

    val deliverySlotTime: ZonedDateTime?
        get() = deliverySlot?.cutoffDate

    /**
     * Resolved through OrderStatus.fromCode on each read, so reassigning statusCode changes
     * status, isPicking and isPickingOrFuture together.
     */
    val status: OrderStatus
        get() = OrderStatus.fromCode(statusCode)

    val isPicking: Boolean
        get() = status == OrderStatus.PICKING

    /**
     * True only for PICKING or FUTURE; the two-element set is built anew on each read.
     */
    val isPickingOrFuture: Boolean
        get() = status in setOf(OrderStatus.PICKING, OrderStatus.FUTURE)

    /** Set once the customer has dismissed the order's info banner; not part of equality. */
    var isInfoDismissed: Boolean = false

    /** An order with products at risk has an issue, which the order details banners report first. */
    fun hasIssue(): Boolean = hasProductsAtRisk
}
