/*
 * Builds a Firebase "purchase" event from a completed order. mapEvent wraps the bundle made by
 * toBundle, which reads some fields directly and others through the getters overridden from
 * PurchaseEventBase. Product rows come from toItemBundles, and the delivery label comes from
 * deliveryMethodName. The FirebaseValueProvider is used only for its value, which caps item name
 * length, and each call builds a fresh Bundle.
 */
package com.renmero.mobile.android.core.analytics.events.ordercheckout

import android.os.Bundle
import com.renmero.mobile.android.core.analytics.events.CheckoutType
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseAnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseEventMapper
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseValueProvider
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductItem
import com.renmero.mobile.android.core.common.domain.model.payments.PaymentMethod
import org.joda.money.Money

internal data class OrderCheckoutEventOld(
    private val orderId: String,
    private val value: Money?,
    private val items: List<AnalyticsProductItem>,
    private val deliveryMethod: DeliveryMethod?,
    private val voucherReferences: List<String>,
    private val carrierBagCharge: Money?,
    private val deliveryCharge: Money?,
    private val checkoutType: CheckoutType,
    private val deliveryPass: String?,
    private val redeemLoyaltyDelta: Money?,
    private val taxDelta: Money?,
    private val paymentMethodType: PaymentMethod?,
    private val customerId: String?,
    private val recentOrdersCount: Int?,
) : PurchaseEventBase(), FirebaseEventMapper {

    override fun getTotalPrice(): Money? = value

    override fun getProducts(): List<AnalyticsProductItem> = items

    override fun getEventType(): CheckoutType = checkoutType

    override fun getDeliveryPoint(): String? = deliveryPass

    /**
     * The checkout id reported through the base class is the customer id, and the delivery point
     * is the delivery pass.
     */
    override fun getCheckoutId(): String? = customerId

    override fun getOrderCount(): Int? = recentOrdersCount

    private fun toBundle(valueProvider: FirebaseValueProvider): Bundle = Bundle().apply {
        putString("transaction_id", orderId)

        // checkout
        putString("checkout_type", eventType.analyticsName)
        putString("delivery_type", deliveryMethodName(deliveryMethod))
        // A missing pass is sent as an empty string rather than left out, so this key is always
        // present.
        putString("delivery_pass", deliveryPoint.orEmpty())
        // With no payment method, or one of none of the listed kinds, payment_method_type is left
        // out; an expired method reports its promo value instead of a fixed label.
        paymentMethodType?.let {
            when (it) {
                is PaymentMethod.Card -> "CARD"
                is PaymentMethod.Paypal -> "PAYPAL"
                is PaymentMethod.NotSaved -> "NOT SAVED"
                is PaymentMethod.Invoice -> "INVOICE"
                is PaymentMethod.Loyalty -> "LOYALTY"
                is PaymentMethod.PaymentCheck -> "PAYMENT_CHECK"
                is PaymentMethod.GiftCard -> "GIFT_CARD"
                is PaymentMethod.Expired -> it.promo
                else -> null
            }?.let { type -> putString("payment_method_type", type) }
        }

        if (voucherReferences.isNotEmpty()) {
            // Vouchers are joined with the default ", " separator, so ["A1", "B2"] becomes "A1,
            // B2".
            putString("coupon", voucherReferences.joinToString())
        }

        // Missing charges are sent as 0.0, so both keys are always present.
        putDouble("carrier_bag_charge", carrierBagCharge?.amount?.toDouble() ?: 0.0)
        putDouble("shipping", deliveryCharge?.amount?.toDouble() ?: 0.0)

        (totalPrice?.let {
            putDouble("value", it.amount.toDouble())
            putString("currency", it.currencyUnit.code)
        })

        if (products.isNotEmpty()) {
            // valueProvider.value becomes the name length cap for every item bundle.
            putParcelableArrayList("items", toItemBundles(products, valueProvider.value))
        }

        redeemLoyaltyDelta?.let {
            // The loyalty discount goes out as a toPlainString string, so 2.50 stays "2.50" with
            // no exponent form, unlike the other amounts, which are sent as doubles.
            putString("loyalty_discount", it.amount.toPlainString())
        }

        taxDelta?.let {
            putDouble("tax", it.amount.toDouble())
            // Bundle keys overwrite, so when both a total price and tax exist, currency ends up
            // holding the tax currency.
            putString("currency", it.currencyUnit.code)
        }
    }

    // Builds one bundle per product, with the item name cut to the given length
    fun toItemBundles(productItems: List<AnalyticsProductItem>, maxNameLength: Int): ArrayList<Bundle> =
        ArrayList(productItems.map { product ->
            Bundle().apply {
                putString("item_id", product.productId)
                // take keeps at most maxNameLength characters, so "Chocolate" with 5 gives
                // "Choco"; a negative length makes take throw.
                putString("item_name", product.name.take(maxNameLength))
                putString("item_brand", product.brand.orEmpty())
                putLong("quantity", product.quantity.toLong())
                putString("item_variant", product.variant.orEmpty())
                product.price?.let {
                    putString("currency", it.currencyUnit.code)
                    putDouble("price", it.amount.toDouble())
                }
                putInt("index", product.index)
            }
        })

    /**
     * Supplies the delivery_type label; null and every other method become "unknown".
     */
    fun deliveryMethodName(deliveryMethod: DeliveryMethod?) = when (deliveryMethod) {
        DeliveryMethod.HOME_DELIVERY -> "homeDelivery"
        DeliveryMethod.CUSTOMER_COLLECTION -> "click&collect"
        else -> "unknown"
    }

    override fun mapEvent(valueProvider: FirebaseValueProvider) = FirebaseAnalyticsEvent(eventName = "purchase", payload = toBundle(valueProvider))
}
