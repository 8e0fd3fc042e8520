/*
 * Holds product tax codes, their content description text, and an optional font size.
 */
package com.renmero.mobile.android.lib.product.ui.model

import com.renmero.mobile.android.lib.product.domain.model.FontSize

data class ProductTaxCodesUIModel(
    val taxCodes: List<*>,
    val contentDescription: String,
    val fontSize: FontSize?
)
