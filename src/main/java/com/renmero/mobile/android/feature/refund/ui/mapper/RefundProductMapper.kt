/*
 * Builds and refreshes the row models for refundable products on the refund selection screen.
 * toUiModel creates an unrequested row with the formatted price and note, a resized image URL and
 * a button label for the given quantity. updateQuantities later rewrites only those rows whose
 * label changes under new request counts, matched by item id. Both paths share quantityLabel, so
 * the label text also serves as the change test.
 */
package com.renmero.mobile.android.feature.refund.ui.mapper

import android.content.res.Resources
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.refund.domain.model.RefundItem
import com.renmero.mobile.android.feature.refund.domain.model.RefundableItem
import com.renmero.mobile.android.lib.common.network.UrlBuilder
import com.renmero.mobile.android.lib.refund.RefundResources
import com.renmero.mobile.android.lib.refund.domain.RefundPriceFormatter
import com.renmero.mobile.android.lib.refund.ui.model.RefundStatus
import com.renmero.mobile.android.lib.refund.ui.model.RefundUiModel

class RefundProductMapper @javax.inject.Inject constructor(
    private val imageUrlBuilder: UrlBuilder,
    private val resources: Resources,
    private val reasonFormatter: RefundPriceFormatter
) {
    /**
     * Resolved once at construction and reused for every zero-quantity label.
     */
    private val zeroQuantityText = resources.getString(ResourceIds.refundButtonUnselected)

    fun toUiModel(
        product: RefundableItem,
        quantity: Int = 0
    ): RefundUiModel {
        val (price, note) = reasonFormatter.formatPrice(product.price)
        return RefundUiModel(
            productId = product.productId,
            itemId = product.itemId,
            imageUrl = product.productImageId?.let { resizeImageUrl(it) },
            title = product.productName,
            price = price,
            note = note,
            buttonText = quantityLabel(quantity),
            status = RefundStatus.Unrequested,
            isSelected = quantity > 0,
            requiresAgeVerification = product.requiresAgeVerification,
        )
    }

    fun updateQuantities(
        products: List<RefundUiModel>,
        newQuantities: List<RefundItem>
    ): List<RefundUiModel> {
        var modified = false
        // The copy is made lazily, only when the first row changes; if nothing changes, the same
        // list instance is returned.
        val newQuantityList by lazy { products.toMutableList() }
        // The count for each item id is the number of refundables in its request. A duplicate item
        // id keeps the last entry, and rows missing from the map count as 0.
        val quantityMap = newQuantities.associate { it.request.product.itemId to it.refundables.size }

        products.forEachIndexed { index, product ->
            val newCount = quantityMap[product.itemId] ?: 0
            // Labels are compared rather than counts: a row labelled unselected with newCount 2
            // gets the quantity label and isSelected true.
            val isButtonAndQuantityChanged = product.buttonText != quantityLabel(newCount)
            if (isButtonAndQuantityChanged) {
                modified = true
                newQuantityList[index] = product.copy(
                    buttonText = quantityLabel(newCount),
                    isSelected = newCount > 0,
                )
            }
        }
        return if (modified) newQuantityList.toList() else products
    }

    private fun quantityLabel(quantity: Int): String = when {
        quantity == 0 -> zeroQuantityText
        else -> formatQuantity(quantity)
    }

    private fun formatQuantity(quantity: Int): String =
        resources.getString(ResourceIds.refundButtonQuantity, quantity.toString())

    private fun resizeImageUrl(url: String): String {
        // The image is requested at the pixel size of the button dimension resource.
        val size = resources.getDimensionPixelSize(RefundResources.refundButtonRes)
        return imageUrlBuilder.buildUrl(url, size)
    }
}
