/*
 * Builds the Firebase item parameter Bundle for one AnalyticsProductItem. Config supplies a name
 * suffix that is stripped before the name is sent. Absent text fields become empty strings, and
 * price and index are added only when present.
 */
package com.renmero.mobile.android.feature.orderdetails.analytics.mappers

import android.os.Bundle
import com.renmero.mobile.android.lib.config.model.Config
import com.renmero.mobile.android.service.analytics.model.AnalyticsProductItem

class ProductItemBundleMapper(
    private val config: Config
) {
    fun toBundle(analyticsProductItem: AnalyticsProductItem): Bundle {
        val bundle = Bundle()
        bundle.putString("item_id", analyticsProductItem.productId.toString())
        bundle.putString(
            "item_name",
            analyticsProductItem.name?.removeSuffix(config.productNameSuffix()) ?: ""
        )
        bundle.putString("item_brand", analyticsProductItem.brand ?: "")
        // Stored as a long; the cancelled-order mapper passes negative values here.
        bundle.putLong("quantity", analyticsProductItem.quantity)
        bundle.putString("item_variant", analyticsProductItem.variant ?: "")
        analyticsProductItem.price?.let {
            bundle.putString("currency", it.currencyUnit.code)
            bundle.putDouble("price", it.amount.toDouble())
        }
        analyticsProductItem.index?.let {
            // Narrowed with toInt; the key is omitted when index is null.
            bundle.putInt("index", it.toInt())
        }
        return bundle
    }
}
