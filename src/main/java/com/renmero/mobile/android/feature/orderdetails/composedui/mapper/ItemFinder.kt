/*
 * Looks up a receipt item by comparing the given string with each item's productId and returns the
 * first match or null.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.mapper

import com.renmero.mobile.android.lib.order.details.domain.model.ReceiptProductItem

object ItemFinder {
    /**
     * Only delegates; the lookup is the same whatever the argument holds.
     */
    fun findItem(items: List<ReceiptProductItem>, tabIdOrName: String?): ReceiptProductItem? =
        findItemByName(items, tabIdOrName)

    fun findItemByName(items: List<ReceiptProductItem>, tabName: String?): ReceiptProductItem? =
        items.find { it.productId == tabName }
}
