/*
 * Describes one basket item that could not be carried over when two orders were merged, reported
 * to Firebase as a Google Analytics event. The config getter maps the item's product description,
 * id, missing amount, unavailable reason and final price, with currentOrderId and mergedOrderId as
 * the current and previous transaction ids.
 */
package com.renmero.mobile.android.feature.basket.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.MergeCartUnsuccessfulItemEventV1
import com.renmero.mobile.core.basket.domain.model.CartUnavailableItem

internal data class CartMergeUnsuccessfulItemEvent(
    val item: CartUnavailableItem,
    val currentOrderId: String,
    val mergedOrderId: String
) : AnalyticsEvent(), FirebaseReporterConfig {
    /**
     * Built anew on each read of config. quantity reports the missing amount. type (the referring page) is
     * always "edit-merge".
     */
    override val config: GoogleAnalyticsEvent get() = MergeCartUnsuccessfulItemEventV1(
        name = item.product.description,
        id = item.product.productId,
        ospTransactionID = currentOrderId,
        previousTransactionID = mergedOrderId,
        quantity = item.missingAmount.toDouble(),
        reason = item.unavailableReason.name,
        type = "edit-merge",
        value = item.product.price.finalCost.amount.toDouble(),
    )
}
