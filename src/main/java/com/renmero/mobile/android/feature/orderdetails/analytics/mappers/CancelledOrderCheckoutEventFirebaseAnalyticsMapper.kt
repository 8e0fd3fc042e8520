/*
 * Turns a legacy cancelled-order checkout event into a Firebase "purchase" event in which money
 * amounts and item quantities are reported as negative numbers. map checks the event type, then
 * the private buildBundle extension fills one Bundle with order-level fields. It hands each
 * negated item to the injected ProductItemBundleMapper, so item-level keys come from that class.
 */
package com.renmero.mobile.android.feature.orderdetails.analytics.mappers

import android.os.Bundle
import com.renmero.mobile.android.feature.orderdetails.ui.model.analytics.CancelledOrderCheckoutEventOld
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.FirebaseAnalyticsMapper
import com.renmero.mobile.android.service.analytics.model.AnalyticsProductItem

/**
 * A mapper between CancelledOrderCheckoutEventOld and Firebase analytics events [FirebaseAnalyticsMapper].
 * CAUTION: CancelledOrderCheckoutEventOld is mapped to the "purchase" event.
 */
@Deprecated("Legacy cancelled order mapper")
class CancelledOrderCheckoutEventFirebaseAnalyticsMapper(
    private val productItemBundleMapper: ProductItemBundleMapper
) : FirebaseAnalyticsMapper {

    override fun map(event: Event): FirebaseAnalyticsMapper.FirebaseAnalyticsEvent {
        // Any other Event type makes require throw IllegalArgumentException, so only
        // CancelledOrderCheckoutEventOld may be routed to this mapper.
        require(event is CancelledOrderCheckoutEventOld)

        return FirebaseAnalyticsMapper.FirebaseAnalyticsEvent(
            "purchase",
            event.buildBundle()
        )
    }

    private fun CancelledOrderCheckoutEventOld.buildBundle(): Bundle {
        // Cancelled items are reported with negated quantities.
        val cancelledItems = items.map { it.copy(quantity = -it.quantity) }
        return Bundle().apply {
            putString("transaction_id", orderId.toString())
            // When value is null, both currency and value are left out; a null currencyUnit still
            // stores "currency" with a null string.
            value?.let {
                putString("currency", it.currencyUnit?.code)
                // The value is negated manually.
                putDouble("value", -it.amount.toDouble())
            }
            putString("checkout_type", "cancelled-order")
            // delivery_pass is always sent, as an empty string.
            putString("delivery_pass", "")
            // Each item bundle carries the negated quantity, e.g. 3 becomes -3. A missing carrier
            // bag charge is sent as 0.0 rather than omitted.
            putParcelableArrayList(
                "items",
                cancelledItems.mapProductItems()
            )
            // The value is negated manually.
            putDouble(
                "carrier_bag_charge",
                carrierBagCharge?.amount?.negate()?.toDouble() ?: 0.0
            )
            // Sent as a string through toPlainString, e.g. 2.50 becomes "-2.50"; the key is absent
            // when there is no loyalty discount.
            loyaltyDiscount?.let {
                putString("loyalty_discount", it.amount.negate().toPlainString())
            }
        }
    }

    /**
     * The list is copied into an ArrayList, in order, because putParcelableArrayList takes that
     * type.
     */
    private fun List<AnalyticsProductItem>.mapProductItems(): ArrayList<Bundle> {
        return this.map {
            productItemBundleMapper.toBundle(it)
        }.let { ArrayList(it) }
    }
}
