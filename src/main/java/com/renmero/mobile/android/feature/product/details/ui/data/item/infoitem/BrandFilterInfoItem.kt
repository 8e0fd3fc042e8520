/*
 * Shows a filter for the product's brand and routes its click to the callbacks' onTextClicked.
 */
package com.renmero.mobile.android.feature.product.details.ui.data.item.infoitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsCallbacks
import com.renmero.mobile.android.feature.product.details.ui.components.ProductDetailsBrandFilter

@Stable
internal data class BrandFilterInfoItem(val brand: String) : InfoItem {

    @Composable
    override fun invoke(callbacks: ProductDetailsCallbacks, modifier: Modifier) {
        // onTextClicked is passed as a method reference, so it receives whatever arguments
        // ProductDetailsBrandFilter gives the click.
        ProductDetailsBrandFilter(
            modifier = modifier,
            brand = brand,
            onBrandFilterClick = callbacks::onTextClicked,
        )
    }
}
