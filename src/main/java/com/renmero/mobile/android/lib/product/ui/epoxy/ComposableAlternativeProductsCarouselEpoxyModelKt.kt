package com.renmero.mobile.android.lib.product.ui.epoxy

import com.renmero.mobile.android.core.ui.composeModelIds
import com.renmero.mobile.android.lib.product.ui.model.AlternativesViewState

// Collects the model ids of every alternative product into a single array.
internal fun alternativeIdStrings(
    alternativesViewState: AlternativesViewState,
): Array<String> = alternativesViewState.alternatives.map {
    // Each alternative's ids use the shared alternativeSettings. The flattened order follows the
    // alternatives list.
    it.productItem.composeModelIds(alternativesViewState.alternativeSettings).toList()
}.flatten().toTypedArray()
