/*
 * Builds the alternatives carousel model and inserts it into a product grid's model list. It also
 * tells each product whether its alternatives are showing and pairs products with their ids.
 * addAlternativesCarousel only forwards to addComposableAlternativesCarouselEpoxyModel. The one
 * piece of state is the callbacks from setAlternativesProductCallbacks. While they are non-null
 * they replace the callbacks passed to every later carousel build, so they must be set before the
 * list is built if they are to apply.
 */
package com.renmero.mobile.android.lib.product.ui

import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import com.renmero.mobile.android.core.common.ui.ProductAlternativesViewState
import com.renmero.mobile.android.lib.product.domain.model.ProductUIConfigs
import com.renmero.mobile.android.lib.product.ui.epoxy.ComposableAlternativeProductsCarouselEpoxyModel
import com.renmero.mobile.android.lib.product.ui.epoxy.ProductCallbacks
import com.renmero.mobile.android.lib.product.ui.model.AlternativesViewState
import com.renmero.mobile.android.lib.product.ui.model.ProductId
import com.renmero.mobile.android.lib.product.ui.model.ProductItemWithId
import com.renmero.mobile.core.basket.domain.model.QuickAddCallbacks
import javax.inject.Inject

/**
 * Puts the alternatives carousel into a product grid, right after the model of the product whose
 * alternatives are open (after the banners that come before the products), for example
 * [a, b, c, d, carousel, e] when d's alternatives are open.
 */
class AlternativesControllerDelegate @Inject constructor(
    private val productUiMapper: ProductUiMapper,
) : IAlternativesControllerDelegate {
    /**
     * Held across calls; null means each carousel uses the callbacks its own call passes.
     */
    private var alternativesCallbacks: ProductCallbacks? = null

    override fun addAlternativesCarousel(
        spanCount: Int,
        bannersSize: Int,
        items: List<ProductItemWithId>,
        itemGroups: List<List<ProductId>>?,
        alternativesViewState: AlternativesViewState,
        isEligibleForQuickAdd: Boolean,
        productModels: MutableList<EpoxyModel<*>>,
        recyclerView: RecyclerView?,
        callbacks: ProductCallbacks?,
        analyticsProductList: AnalyticsProductList?,
        itemPosition: (EpoxyModel<*>) -> Int,
        quickAddClick: QuickAddCallbacks?,
        productUIConfigs: ProductUIConfigs?,
        onMaxQuantity: () -> Unit,
        onTimeRestricted: (String) -> Unit,
    ) {
        // The model list is changed in place, so dropping the returned list loses nothing.
        addComposableAlternativesCarouselEpoxyModel(
            spanCount, bannersSize, items, itemGroups, productModels, alternativesViewState, callbacks, quickAddClick,
            productUIConfigs, isEligibleForQuickAdd, analyticsProductList,
        )
    }

    override fun addComposableAlternativesCarouselEpoxyModel(
        spanCount: Int,
        bannersSize: Int,
        items: List<ProductItemWithId>,
        itemGroups: List<List<ProductId>>?,
        productModels: MutableList<EpoxyModel<*>>,
        alternativesViewState: AlternativesViewState,
        productCallbacks: ProductCallbacks?,
        quickAddClickCallbacks: QuickAddCallbacks?,
        productUIConfigs: ProductUIConfigs?,
        isEligibleForQuickAdd: Boolean,
        analyticsProductList: AnalyticsProductList?,
    ): List<EpoxyModel<*>> {
        // The match is made in items, the products alone, not in productModels, which also holds
        // the banners.
        val selected = alternativesViewState.productId
        val productIndex = items.indexOfFirst { it.productId == selected }
        // With alternatives hidden, or when the selected product is not on this list (index -1),
        // the list comes back unchanged and no carousel is added.
        if (!alternativesViewState.showAlternatives || productIndex < 0) return productModels
        val carousel = ComposableAlternativeProductsCarouselEpoxyModel(
            spanCount = spanCount,
            productsWithIds = alternativesViewState.alternatives,
            alternativesViewState = alternativesViewState,
            productUiMapper = productUiMapper,
            productCallbacks = alternativesCallbacks ?: productCallbacks,
            quickAddClickCallbacks = quickAddClickCallbacks,
            productUIConfigs = productUIConfigs,
            isEligibleForQuickAdd = isEligibleForQuickAdd,
            analyticsProductList = analyticsProductList,
        )
        // This assumes productModels holds the banners first and then one model per item, in items
        // order. With 2 banners and the product at index 3, the carousel goes in at 6, right after
        // that product. minOf clamps a position past the end to size, so a shorter list gets the
        // carousel appended instead of add throwing.
        productModels.add(minOf(bannersSize + productIndex + 1, productModels.size), carousel)
        // This is the same list object the caller passed in.
        return productModels
    }

    /**
     * zip stops at the shorter list, so 5 products with 4 ids give 4 pairs and the fifth product
     * is left out.
     */
    override fun createProductPairs(products: List<ProductItem>, productIds: List<ProductId>): List<ProductItemWithId> =
        products.zip(productIds) { product, productId -> ProductItemWithId(productId, product) }

    /**
     * Only the product whose id matches while showAlternatives is true gets
     * DISPLAYING_ALTERNATIVES. Every other product, and every product while alternatives are
     * hidden, gets NOT_DISPLAYING_ALTERNATIVES.
     */
    override fun getOosaStateForProduct(productId: ProductId, alternativesViewState: AlternativesViewState): ProductAlternativesViewState =
        if (alternativesViewState.showAlternatives && alternativesViewState.productId == productId) {
            ProductAlternativesViewState.DISPLAYING_ALTERNATIVES
        } else {
            ProductAlternativesViewState.NOT_DISPLAYING_ALTERNATIVES
        }

    /**
     * Passing null brings back the callbacks given to each carousel build.
     */
    override fun setAlternativesProductCallbacks(callbacks: ProductCallbacks?) {
        alternativesCallbacks = callbacks
    }
}
