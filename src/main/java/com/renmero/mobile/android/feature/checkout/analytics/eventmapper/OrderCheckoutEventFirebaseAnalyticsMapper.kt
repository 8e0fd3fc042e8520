/*
 * Turns a deprecated order checkout event into a Firebase "purchase" event: map checks the event
 * type, then buildPurchaseBundle copies order, delivery, payment, coupon, charge, total, loyalty
 * and tax data into one Bundle, handing each product item to the injected ProductItemBundleMapper.
 */
package com.renmero.mobile.android.feature.checkout.analytics.eventmapper

import android.os.Bundle
import com.renmero.mobile.android.core.common.domain.PaymentMethodType
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.feature.orderdetails.analytics.mappers.ProductItemBundleMapper
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.FirebaseAnalyticsMapper
import com.renmero.mobile.android.service.analytics.FirebaseAnalyticsMapper.FirebaseAnalyticsEvent
import com.renmero.mobile.android.service.analytics.events.OrderCheckoutEventOld
import com.renmero.mobile.android.service.analytics.model.AnalyticsProductItem

@Suppress("DEPRECATION")
@Deprecated("")
internal class OrderCheckoutEventFirebaseAnalyticsMapper(
    private val productItemBundleMapper: ProductItemBundleMapper,
) : FirebaseAnalyticsMapper {

    override fun map(event: Event): FirebaseAnalyticsEvent {
        // Other Event types throw IllegalArgumentException; the smart cast lets
        // buildPurchaseBundle run on the event.
        require(event is OrderCheckoutEventOld)

        return FirebaseAnalyticsEvent(
            eventName = "purchase",
            payload = event.buildPurchaseBundle(),
        )
    }

    /**
     * Wraps the item Bundles in an ArrayList because putParcelableArrayList takes an ArrayList,
     * not a List.
     */
    fun List<AnalyticsProductItem>.toProductItemBundles() =
        ArrayList(
            map {
                productItemBundleMapper.toBundle(it)
            },
        )

    fun OrderCheckoutEventOld.buildPurchaseBundle() =
        Bundle().apply {
            putString("transaction_id", orderId.toString())
            putString("checkout_type", checkoutType.analyticsValue())
            putString("delivery_type", deliveryMethod.deliveryTypeName())
            // A missing delivery pass is sent as an empty string, so this key is always present.
            putString("delivery_pass", deliveryPass ?: "")
            // With no payment method type the key is left out; NotSaved is sent with a space, as
            // "NOT SAVED".
            paymentMethodType?.let { pmt ->
                putString(
                    "payment_method_type",
                    when (pmt) {
                        is PaymentMethodType.Card -> "CARD"
                        is PaymentMethodType.Paypal -> "PAYPAL"
                        is PaymentMethodType.NotSaved -> "NOT SAVED"
                        is PaymentMethodType.Invoice -> "INVOICE"
                    },
                )
            }
            if (voucherReferences.isNotEmpty()) {
                // joinToString separates with ", ", so ["A1", "B2"] becomes "A1, B2".
                putString("coupon", voucherReferences.joinToString())
            }
            // Missing charges are sent as 0.0, unlike value and tax, which are left out when null.
            putDouble("carrier_bag_charge", carrierBagCharge?.amount?.toDouble() ?: 0.0)
            putDouble("shipping", deliveryCharge?.amount?.toDouble() ?: 0.0)
            value?.let {
                putDouble("value", it.amount.toDouble())
                putString("currency", it.currencyUnit.code)
            }
            if (items.isNotEmpty()) {
                putParcelableArrayList("items", items.toProductItemBundles())
            }
            redeemLoyaltyDelta?.let {
                putString("loyalty_discount", it.amount.toPlainString())
            }
            taxDelta?.let {
                putDouble("tax", it.amount.toDouble())
                // When both value and taxDelta are set, this write replaces the currency from
                // value with the tax's currency code.
                putString("currency", it.currencyUnit.code)
            }
        }

    /**
     * Any other delivery method, null included, maps to "unknown".
     */
    fun DeliveryMethod?.deliveryTypeName() =
        when (this) {
            DeliveryMethod.HOME_DELIVERY -> "homeDelivery"
            DeliveryMethod.CUSTOMER_COLLECTION -> "click&collect"
            else -> "unknown"
        }
}
