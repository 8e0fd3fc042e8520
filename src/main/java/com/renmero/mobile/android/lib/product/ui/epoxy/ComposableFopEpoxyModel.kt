/*
 * Renders one product as a compose product card, wrapped in SaltTheme, inside an Epoxy list.
 * Constructor values flow into ProductCardStateFactory.create, which builds the card state. The
 * card also receives the callbacks, the quick-add callbacks and the analytics list directly.
 * Impressions reach callbacks.onProductImpression through the default impressionCallback unless
 * the caller overrides it.
 */
package com.renmero.mobile.android.lib.product.ui.epoxy

import androidx.compose.ui.platform.ViewCompositionStrategy
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import com.renmero.mobile.android.core.common.ui.ProductAlternativesViewState
import com.renmero.mobile.android.core.ui.ComposeEpoxyModel
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.core.ui.composeModelIds
import com.renmero.mobile.android.lib.product.analytics.events.ProductImpressionEvent
import com.renmero.mobile.android.lib.product.domain.model.ProductUIConfigs
import com.renmero.mobile.android.lib.product.ui.ProductCardStateFactory
import com.renmero.mobile.android.lib.product.ui.ProductUiMapper
import com.renmero.mobile.android.lib.product.ui.composables.ComposableProductCard
import com.renmero.mobile.android.lib.product.ui.model.ProductId
import com.renmero.mobile.android.service.analytics.util.ProductItemEventMapper
import com.renmero.mobile.core.basket.domain.model.QuickAddCallbacks

/**
 * The default impressionCallback is built from earlier parameters. It maps the product with a null
 * second argument and sends the cluster name and index. It does nothing when callbacks is null,
 * and passing null turns impressions off. productId is the only public property.
 */
class ComposableFopEpoxyModel(
    private val index: Int,
    private val product: ProductItem,
    private val alternativesViewState: ProductAlternativesViewState? = null,
    private val isEligibleForQuickAdd: Boolean,
    private val quickAddClickCallbacks: QuickAddCallbacks?,
    private val productUIConfigs: ProductUIConfigs?,
    val productId: ProductId?,
    private val callbacks: ProductCallbacks?,
    private val productUiMapper: ProductUiMapper,
    private val productEventMapper: ProductItemEventMapper,
    private val analyticsProductList: AnalyticsProductList? = null,
    clusterNameForImpression: String?,
    selectedSortId: String?,
    impressionCallback: (() -> Unit)? = {
        callbacks?.onProductImpression(
            ProductImpressionEvent.create(
                productEventMapper.map(product, null),
                clusterNameForImpression,
                index,
            ),
        )
    },
) : ComposeEpoxyModel(
    *product.composeModelIds(alternativesViewState),
    viewCompositionStrategy = ViewCompositionStrategy.Default,
    composableFactory = {
        SaltTheme {
            // Every card from this model gets the same nulls for basket item, promotion, badge and
            // section engine, and false for isCompact and isRecommendation. Only the product,
            // alternatives, quick-add eligibility and UI configs vary.
            ComposableProductCard(
                state = ProductCardStateFactory.create(
                    uiMapper = productUiMapper,
                    product = product,
                    alternativesViewState = alternativesViewState,
                    eligibleForQuickAdd = isEligibleForQuickAdd,
                    basketItem = null,
                    uiConfigs = productUIConfigs,
                    promotion = null,
                    isCompact = false,
                    badge = null,
                    sectionEngine = null,
                    isRecommendation = false,
                ),
                productId = productId,
                index = index,
                callbacks = callbacks,
                quickAddCallbacks = quickAddClickCallbacks,
                analyticsData = analyticsProductList,
            )
        }
    },
    impressionCallback = impressionCallback,
) {

    init {
        // A null productId or selectedSortId shows up as the text null. For example, name Milk, id
        // 42 and sort price give compose_Milk-42-price. The same product under another sort
        // therefore gets a different id.
        id("compose_${product.name}-${productId?.id}-$selectedSortId")
    }
}
