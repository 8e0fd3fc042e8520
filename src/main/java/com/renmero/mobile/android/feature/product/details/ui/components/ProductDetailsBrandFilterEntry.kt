package com.renmero.mobile.android.feature.product.details.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier

/**
 * The Kotlin entry of ProductDetailsBrandFilterFile.ProductDetailsBrandFilter (compiled form): the
 * brand filter, which hands [brand] to [onBrandFilterClick] when tapped.
 */
@Composable
internal fun ProductDetailsBrandFilter(
    modifier: Modifier,
    brand: String,
    onBrandFilterClick: (String) -> Unit,
) {
    ProductDetailsBrandFilterFile.ProductDetailsBrandFilter(
        brand, androidx.compose.ui.r.of(modifier), onBrandFilterClick, r.of(currentComposer), 0, 0,
    )
}
