/*
 * Display state for the product alternatives button: whether it shows, the alternatives view mode
 * and its label.
 */
package com.renmero.mobile.android.lib.product.ui.model

import com.renmero.mobile.android.lib.product.ui.view.AlternativesMode

data class ProductAlternativeUIModel(
    val showButton: Boolean,
    val alternativesViewState: AlternativesMode,
    val buttonText: String
)
