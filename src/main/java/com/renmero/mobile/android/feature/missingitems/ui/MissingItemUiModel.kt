/*
 * Holds what one missing product row shows: the shortfall count, accessibility text, reason and
 * product card model.
 */
package com.renmero.mobile.android.feature.missingitems.ui

import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel

internal data class MissingItemUiModel(
    val missingQuantity: Int,
    val contentDescription: String,
    val unavailableReason: String,
    val productUIModel: ProductUIModel,
)
