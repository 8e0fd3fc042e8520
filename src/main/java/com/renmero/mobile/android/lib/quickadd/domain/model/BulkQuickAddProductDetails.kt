/*
 * Per-product entry in a bulk quick-add: a product id, two quantities and an optional unsuccessful
 * change.
 */
package com.renmero.mobile.android.lib.quickadd.domain.model

internal data class BulkQuickAddProductDetails(
    val productId: String,
    val productQuantity: Int,
    val productUpdateQuantity: Int,
    val unsuccessfulChange: BulkQuickAddUnsuccessfulChange?,
)
