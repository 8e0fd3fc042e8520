package com.renmero.mobile.android.core.ui

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.ui.ProductAlternativesViewState

/**
 * The keys of a product card's compose model: the product's id, the product's state (its data-class hash, so a
 * change of basket quantity, favourite or price rebinds the card) and whether the card shows alternatives.
 */
fun ProductItem.composeModelIds(alternativesViewState: ProductAlternativesViewState?): Array<String> =
    arrayOf(productId, hashCode().toString(), alternativesViewState?.name.orEmpty())
