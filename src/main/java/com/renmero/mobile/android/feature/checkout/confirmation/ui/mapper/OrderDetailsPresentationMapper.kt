/*
 * Builds a quantity label for order details by finding the largest item quantity across all items
 * and formatting it with a string resource.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.mapper

import android.content.res.Resources
import com.renmero.mobile.android.feature.checkout.R
import com.renmero.mobile.android.lib.order.domain.model.OrderDetails

internal class OrderDetailsPresentationMapper(
    private val resources: Resources,
) {

    private fun getMaxItemQuantity(orderDetails: OrderDetails): Int {
        return orderDetails.items.maxOfOrNull { item -> item.productInfo.basketInfo.itemQuantity } ?: 0
    }

    fun getMaxQuantityLabel(orderDetails: OrderDetails): String? {
        val maxQuantity = getMaxItemQuantity(orderDetails)
        // Returns null when there are no items or the largest quantity is zero or below; e.g.
        // quantities 2 and 5 give the label formatted with 5.
        return if (maxQuantity > 0) resources.getString(R.string.max_item_quantity_label, maxQuantity) else null
    }
}
