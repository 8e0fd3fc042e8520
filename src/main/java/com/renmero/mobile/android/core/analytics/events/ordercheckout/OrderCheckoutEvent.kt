/*
 * Holds the details of an order checkout and turns them into a Google Analytics purchase payload
 * for the Firebase reporter. All fields are nullable, and the config getter supplies defaults for
 * missing values. The PurchaseEventBase accessors read straight from the constructor fields. The
 * companion factory builds a cancel-order variant of the same event by negating every amount and
 * item quantity.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package com.renmero.mobile.android.core.analytics.events.ordercheckout

import com.renmero.mobile.android.core.analytics.events.CheckoutType
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.DeliveryTypes
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.toAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.PurchaseEventV4
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Instant
import kotlin.time.toJavaInstant
import org.joda.money.Money

data class OrderCheckoutEvent(
    val orderId: String? = null,
    val value: Money? = null,

    val totalValue: Money? = null,

    val items: List<AnalyticsProductItem>? = null,

    val deliveryMethod: DeliveryMethod? = null,

    /** Discount codes which were applied to this order. */
    val voucherReferences: List<String>? = null,

    val allCharges: List<Money>? = null,

    /** Cost of delivery. */
    val deliveryCharge: Money? = null,

    val checkoutType: CheckoutType? = null,

    val redeemLoyaltyDelta: Money? = null,
    val taxDelta: Money? = null,

    val deliveryStartTime: Instant? = null,
    val deliveryEndTime: Instant? = null,

    val currentTimeMillis: Long? = null,

    val customerId: String? = null,
    val recentOrdersCount: Int? = null,
    val deliveryPass: String? = null,

    // TODO: clarify the purpose of the groupId for analytics purposes
    val groupId: String? = null,
) : PurchaseEventBase(),
    FirebaseReporterConfig {
    private val valid = true

    override val isDebugOnly get() = valid
    override fun getTotalPrice() = value
    override fun getEventType() = checkoutType

    /**
     * The payload is rebuilt on each access, so eventLink can differ between reads when
     * currentTimeMillis is null.
     */
    override val config: GoogleAnalyticsEvent get() {
        // Slot times use the device's default zone, so slotDay, slotDate and the HH:mm times
        // follow the local clock. slotDay is the ISO day number, for example Monday gives 1.0 and
        // Sunday gives 7.0.
        val deliveryStart = deliveryStartTime?.toJavaInstant()?.atZone(ZoneId.systemDefault())
        val deliveryEnd = deliveryEndTime?.toJavaInstant()?.atZone(ZoneId.systemDefault())
        val formatter = DateTimeFormatter.ofPattern("HH:mm")
        val formatterSimpleDate = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // transactionID joins orderId with currentTimeMillis in whole seconds, and joinToString
        // writes a null element as "null". For example, "A1" and 1500 ms give "A1-1", and "A1"
        // with no time gives "A1-null". totalValue falls back to value and then to 0.0. eventLink
        // falls back to the system clock.
        return PurchaseEventV4(
            transactionID = listOf(orderId, currentTimeMillis?.milliseconds?.inWholeSeconds?.toString()).joinToString("-"),
            currency = getTotalPrice()?.currencyUnit?.code ?: "",
            value = getTotalPrice()?.amount?.toDouble() ?: 0.0,
            totalValue = totalValue?.amount?.toDouble() ?: getTotalPrice()?.amount?.toDouble() ?: 0.0,
            eventLink = currentTimeMillis?.toString() ?: System.currentTimeMillis().toString(),
            ospTransactionID = orderId ?: "",
            fulfillmentMethod = deliveryMethod?.let(DeliveryTypes::toApiName) ?: "",
            shipping = deliveryCharge?.amount?.toDouble() ?: 0.0,
            loyalty = redeemLoyaltyDelta?.amount?.toDouble(),
            tax = taxDelta?.amount?.toDouble(),
            coupon = voucherReferences?.takeIf { it.isNotEmpty() }?.joinToString(),
            charges = allCharges?.takeIf { it.isNotEmpty() }?.let {
                // Joda's Money.total throws on an empty list and on mixed currencies. The takeIf
                // above guards only the empty case, so charges in different currencies make this
                // getter throw.
                Money.total(it).amount.toDouble()
            },
            slotDay = deliveryStart?.dayOfWeek?.value?.toDouble(),
            slotDate = deliveryStart?.format(formatterSimpleDate),
            slotStartTime = deliveryStart?.format(formatter),
            slotEndTime = deliveryEnd?.format(formatter),
            groupID = groupId,
            items = getProducts()?.map { it.toAnalyticsEvent() },
            transactionType = getEventType()?.analyticsName ?: "",
        )
    }

    /**
     * The checkout id comes from customerId, not from orderId.
     */
    override fun getCheckoutId(): String? {
        return customerId
    }

    /**
     * The delivery point is reported from the deliveryPass field.
     */
    override fun getDeliveryPoint(): String? {
        return deliveryPass
    }

    override fun getProducts(): List<AnalyticsProductItem>? {
        return items
    }

    override fun getOrderCount(): Int? {
        return recentOrdersCount
    }

    /**
     * create fixes checkoutType to CANCEL_ORDER and negates every amount. For example, a value of
     * 10.00 becomes -10.00, and an item quantity of 2 becomes -2. currentValue goes into
     * totalValue. Vouchers, delivery method, slot times and currentTimeMillis pass through
     * unchanged. customerId, recentOrdersCount, deliveryPass and groupId stay null.
     */
    companion object {
        /** Builds an order cancellation event with all amounts and item quantities negated. */
        fun create(
            orderId: String? = null,
            value: Money? = null,
            currentValue: Money? = null,
            items: List<AnalyticsProductItem>? = null,
            deliveryMethod: DeliveryMethod? = null,
            voucherReferences: List<String>? = null,
            allCharges: List<Money>? = null,
            deliveryCharge: Money? = null,
            redeemLoyaltyDelta: Money? = null,
            taxDelta: Money? = null,
            deliveryStartTime: Instant? = null,
            deliveryEndTime: Instant? = null,
            currentTimeMillis: Long? = null,
        ) = OrderCheckoutEvent(
            orderId = orderId,
            value = value?.negated(),
            totalValue = currentValue?.negated(),
            items = items?.map { it.copy(quantity = -it.quantity) },
            deliveryMethod = deliveryMethod,
            voucherReferences = voucherReferences,
            allCharges = allCharges?.map { it.negated() },
            deliveryCharge = deliveryCharge?.negated(),
            checkoutType = CheckoutType.CANCEL_ORDER,
            redeemLoyaltyDelta = redeemLoyaltyDelta?.negated(),
            taxDelta = taxDelta?.negated(),
            deliveryStartTime = deliveryStartTime,
            deliveryEndTime = deliveryEndTime,
            currentTimeMillis = currentTimeMillis,
        )
    }
}
