/*
 * Wraps one additional-products carousel on the product details screen, so the screen's list can
 * draw it by calling invoke. The product models may contain nulls. They are passed to the carousel
 * composable with the heading and the analytics screen section.
 */
package com.renmero.mobile.android.feature.product.details.ui.data.item

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.core.analytics.events.ScreenSection
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsCallbacks
import com.renmero.mobile.android.feature.product.details.ui.components.ProductDetailsAdditionalProductsCarousel

internal data class AdditionalProductsCarouselItem(
    val uiModels: List<ProductItem?>,
    @StringRes val title: Int,
    val screenSection: ScreenSection
) : ProductDetailsItem {

    @Composable
    override fun invoke(callbacks: ProductDetailsCallbacks, modifier: Modifier) {
        ProductDetailsAdditionalProductsCarousel(
            uiModels = uiModels,
            title = title,
            screenSection = screenSection
        )
    }
}
