/*
 * Builds a Firebase refund event from the items a user picked for refund. On each read, the config
 * getter maps every picked item to a RefundEventV3Item, sums their value and takes the currency
 * from the first item. It uses a lazily built key as the transaction id. Repeated reads create a
 * new RefundEventV3 but keep the same key and currency.
 */
package com.renmero.mobile.android.feature.refund.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.feature.refund.domain.model.SelectRefundItemRequest
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.RefundEventV3
import com.renmero.mobile.android.googleanalytics.RefundEventV3Item

data class RefundConfirmationEvent(
    private val orderId: String,
    private val selectedRefundItemRequestItems: List<SelectRefundItemRequest>,
    private val timeProvider: TimeProvider
) : AnalyticsEvent(),
    FirebaseReporterConfig {

    override val config: GoogleAnalyticsEvent
        get() = RefundEventV3(
            currency = currencyCode.orEmpty(),
            items = selectedRefundItemRequestItems.map { it.toRequestItem() },
            ospTransactionID = orderId,
            transactionID = key,
            value = selectedRefundItemRequestItems.calculateTotal()
        )

    /**
     * refundReason gets the category and reason key from createItemKey rather than any free text.
     */
    private fun SelectRefundItemRequest.toRequestItem() =
        RefundEventV3Item(
            itemID = product.itemId,
            itemName = product.productName,
            quantity = selectedQuantity.toDouble(),
            refundReason = createItemKey(this),
            sellerID = product.sellerId
        )

    /**
     * Built on first read and then kept, so the timestamp in the transaction id is fixed when
     * config is first read, not at construction. Because config is a getter, it reads these lazy
     * values only after construction has set them up.
     */
    private val key: String by lazy { buildKey(this) }
    /**
     * Null when the list is empty or when the first item has no display amount or currency unit.
     * In that case config sends an empty currency string.
     */
    private val currencyCode: String? by lazy { findCurrencyCode(this) }

    // Sum of display amount times selected quantity; items without an amount count as zero
    private fun List<SelectRefundItemRequest>.calculateTotal(): Double =
        fold(0.0) { total, request ->
            total + (request.product.price.displayAmount?.amount?.toDouble() ?: 0.0) * request.selectedQuantity
        }

    private fun createItemKey(request: SelectRefundItemRequest): String {
        val category = request.selectedCategory.name
        val comment = request.selectedReason.name
        // For example, category "A" with reason "B" gives "A:B", and a null reason name leaves
        // just "A".
        return if (comment != null) {
            "$category:$comment"
        } else {
            "$category"
        }
    }

    companion object {
        /**
         * For example, order "123" read at 5000 ms gives "123-5000", so two events for the same
         * order differ only by time.
         */
        private fun buildKey(event: RefundConfirmationEvent) =
            "${event.orderId}-${event.timeProvider.currentTimeMillis()}"

        private fun findCurrencyCode(event: RefundConfirmationEvent) =
            event.selectedRefundItemRequestItems.firstOrNull()?.product?.price?.displayAmount?.currencyUnit?.code
    }
}
