/*
 * UI-side result section, adding a visible flag beside the converted products.
 */
package com.renmero.mobile.android.feature.search.nlsearch.ui

import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel

data class NLSearchResultItemUIModel(
    val searchTerm: String,
    val visible: Boolean,
    val products: List<ProductUIModel>,
)
