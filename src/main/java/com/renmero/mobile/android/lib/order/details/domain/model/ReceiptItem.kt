/*
 * Models a receipt as a tree: three group variants each hold an optional name and nested
 * ReceiptItem children, while Product leaves carry only a product id.
 */
package com.renmero.mobile.android.lib.order.details.domain.model

sealed class ReceiptItem {

    data class SellerGroup(
        val groupName: String?,
        val items: List<ReceiptItem>,
    ) : ReceiptItem()

    data class StorageGroup(
        val groupName: String?,
        val items: List<ReceiptItem>,
    ) : ReceiptItem()

    data class UseByDateGroup(
        val groupName: String?,
        val items: List<ReceiptItem>,
    ) : ReceiptItem()

    data class Product(
        val productId: String,
    ) : ReceiptItem()
}
