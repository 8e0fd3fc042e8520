/*
 * Draws the related-products and similar-products rows of the product details screen as Compose
 * carousels. Each function maps its ProductItem list through ProductUiMapper into card states,
 * applying the same enabled flag and configs to every card. It then passes the cards to
 * ProductCardsCarousel with the caller's product and quick-add callbacks. The two rows differ only
 * in their title and in the analytics section, RELATED or SIMILAR, under the PRODUCT_DETAILS
 * screen. An outside StateFlow can drive scrolling; the default flow holds null and nothing else
 * can update it.
 */
package com.renmero.mobile.android.feature.productdetails.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.feature.productdetails.R
import com.renmero.mobile.android.lib.product.domain.model.ProductUIConfigs
import com.renmero.mobile.android.lib.product.ui.ProductUiMapper
import com.renmero.mobile.android.lib.product.ui.composables.ProductCardsCarousel
import com.renmero.mobile.android.lib.product.ui.epoxy.ProductCallbacks
import com.renmero.mobile.android.lib.product.ui.toProductCardState
import com.renmero.mobile.android.service.analytics.events.AnalyticsProductListImpl
import com.renmero.mobile.android.service.analytics.events.ImpressionScreenName
import com.renmero.mobile.android.service.analytics.events.ImpressionScreenSection
import com.renmero.mobile.core.basket.domain.model.QuickAddCallbacks
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Row for products related to or featured with the viewed product, tagged RELATED for impressions.
 */
@Composable
fun ProductDetailsRelatedProductsCarousel(
    productUiMapper: ProductUiMapper,
    relatedAndFeaturedProducts: List<ProductItem>,
    callbacks: ProductCallbacks? = null,
    quickAddCallbacks: QuickAddCallbacks? = null,
    configs: ProductUIConfigs? = null,
    enabled: Boolean = false,
    scrollToPosition: StateFlow<Int?> = MutableStateFlow(null),
) {
    // An empty list draws nothing, header included, so no title appears over an empty row.
    if (relatedAndFeaturedProducts.isNotEmpty()) {
        var title = stringResource(R.string.product_details_related_products_title)

        ProductCardsCarousel(
            title = title,
            products = relatedAndFeaturedProducts.map {
                // Mapping runs each time this function recomposes, and it isn't remembered between
                // runs.
                productUiMapper.toProductCardState(
                    productItem = it,
                    enabled = enabled,
                    configs = configs,
                )
            },
            productCallbacks = callbacks,
            quickAddCallbacks = quickAddCallbacks,
            analyticsProductList = AnalyticsProductListImpl.Sectioned(ImpressionScreenName.PRODUCT_DETAILS, ImpressionScreenSection.RELATED),
            scrollToPositionState = scrollToPosition,
        )
    }
}

/**
 * Mirrors the related row except for its title string and its SIMILAR analytics section, so keep
 * both in step when editing either.
 */
@Composable
fun ProductDetailsSimilarProductsCarousel(
    productUiMapper: ProductUiMapper,
    similarProducts: List<ProductItem>,
    callbacks: ProductCallbacks? = null,
    quickAddCallbacks: QuickAddCallbacks? = null,
    configs: ProductUIConfigs? = null,
    enabled: Boolean = false,
    scrollToPosition: StateFlow<Int?> = MutableStateFlow(null),
) {
    // Follows the same empty-list rule as the related row.
    if (similarProducts.isNotEmpty()) {
        var title = stringResource(R.string.product_details_similar_products_title)

        ProductCardsCarousel(
            title = title,
            products = similarProducts.map {
                productUiMapper.toProductCardState(
                    productItem = it,
                    enabled = enabled,
                    configs = configs,
                )
            },
            productCallbacks = callbacks,
            quickAddCallbacks = quickAddCallbacks,
            analyticsProductList = AnalyticsProductListImpl.Sectioned(ImpressionScreenName.PRODUCT_DETAILS, ImpressionScreenSection.SIMILAR),
            scrollToPositionState = scrollToPosition,
        )
    }
}
