/*
 * Carries one product's display values for a failure view: name, image URL, price text, optional
 * tax codes and an integer quantity.
 */
package com.renmero.mobile.android.feature.quickadd.ui.failure

import com.renmero.mobile.android.lib.product.ui.model.ProductTaxCodesUIModel

data class FailureViewState(
    val productName: String,
    val productImageUrl: String,
    val productPrice: String,
    val productTaxCodes: ProductTaxCodesUIModel?,
    val productQuantity: Int,
)
