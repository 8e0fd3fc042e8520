/*
 * Wraps the alternative-products carousel composable in an Epoxy model that fills a set number of
 * grid columns. Its base-model keys come from alternativeIdStrings, which flattens every
 * alternative's compose model ids. The Epoxy id is built separately, from the alternative product
 * ids alone.
 */
package com.renmero.mobile.android.lib.product.ui.epoxy

import androidx.compose.ui.platform.ViewCompositionStrategy
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import com.renmero.mobile.android.core.ui.ComposeEpoxyModel
import com.renmero.mobile.android.lib.product.domain.model.ProductUIConfigs
import com.renmero.mobile.android.lib.product.ui.ProductUiMapper
import com.renmero.mobile.android.lib.product.ui.composables.ComposableAlternativeProductsCarousel
import com.renmero.mobile.android.lib.product.ui.model.AlternativesViewState
import com.renmero.mobile.android.lib.product.ui.model.ProductItemWithId
import com.renmero.mobile.core.basket.domain.model.QuickAddCallbacks

/**
 * The composable factory lambda captures every constructor value and hands it unchanged to
 * ComposableAlternativeProductsCarousel. impressionCallback defaults to null, so no impression is
 * reported unless the caller passes one.
 */
class ComposableAlternativeProductsCarouselEpoxyModel(
    private val spanCount: Int,
    private val productsWithIds: List<ProductItemWithId>,
    private val alternativesViewState: AlternativesViewState,
    private val productUiMapper: ProductUiMapper,
    private val productCallbacks: ProductCallbacks?,
    private val quickAddClickCallbacks: QuickAddCallbacks?,
    private val productUIConfigs: ProductUIConfigs?,
    private val isEligibleForQuickAdd: Boolean,
    private val analyticsProductList: AnalyticsProductList?,
    impressionCallback: (() -> Unit)? = null,
) : ComposeEpoxyModel(
    *alternativeIdStrings(alternativesViewState),
    viewCompositionStrategy = ViewCompositionStrategy.Default,
    composableFactory = {
        ComposableAlternativeProductsCarousel(
            productsWithIds,
            alternativesViewState,
            productUiMapper,
            productCallbacks,
            quickAddClickCallbacks,
            productUIConfigs,
            isEligibleForQuickAdd,
            analyticsProductList,
        )
    },
    impressionCallback = impressionCallback,
) {

    init {
        // joinToString uses its default ", " separator, so alternatives with ids a and b give
        // compose_alternatives-carousel-a, b. An empty list gives compose_alternatives-carousel-,
        // and productsWithIds never affects the id.
        id("compose_alternatives-carousel-${alternativesViewState.alternatives.joinToString { it.productItem.id }}")
        // The lambda ignores its arguments and always returns spanCount, so the carousel takes
        // that many columns at every position.
        spanSizeOverride { _, _, _ -> spanCount }
    }
}
