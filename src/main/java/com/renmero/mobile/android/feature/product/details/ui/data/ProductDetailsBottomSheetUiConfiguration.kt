/*
 * Holds display flags and optional overrides for the product details bottom sheet.
 */
package com.renmero.mobile.android.feature.product.details.ui.data

data class ProductDetailsBottomSheetUiConfiguration(
    val showActionButton: Boolean = true,
    val showTitle: Boolean = true,
    val customButton: CustomButton? = null,
    val title: String? = null,
)
