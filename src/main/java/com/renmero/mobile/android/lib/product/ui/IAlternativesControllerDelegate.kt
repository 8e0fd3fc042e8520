/*
 * Declares what a product grid controller asks of its alternatives helper: carousel models for the
 * open product, product and id pairs, a single card's alternatives state, and the product
 * callbacks. Both add methods work on the controller's model list, passed in as a mutable list.
 */
package com.renmero.mobile.android.lib.product.ui

import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import com.renmero.mobile.android.core.common.ui.ProductAlternativesViewState
import com.renmero.mobile.android.lib.product.domain.model.ProductUIConfigs
import com.renmero.mobile.android.lib.product.ui.epoxy.ProductCallbacks
import com.renmero.mobile.android.lib.product.ui.model.AlternativesViewState
import com.renmero.mobile.android.lib.product.ui.model.ProductId
import com.renmero.mobile.android.lib.product.ui.model.ProductItemWithId
import com.renmero.mobile.core.basket.domain.model.QuickAddCallbacks

/**
 * The alternatives carousel of a product grid controller: whether a card shows its alternatives,
 * and the carousel placed right after the product whose alternatives are open.
 */
interface IAlternativesControllerDelegate {
    /**
     * spanCount and bannersSize come with the products and their optional groups. productModels is
     * mutable so the carousel goes into the list the controller is building, and itemPosition
     * reports a model's place. The maximum quantity and time restriction handlers default to doing
     * nothing.
     */
    fun addAlternativesCarousel(
        spanCount: Int,
        bannersSize: Int,
        items: List<ProductItemWithId>,
        itemGroups: List<List<ProductId>>? = null,
        alternativesViewState: AlternativesViewState,
        isEligibleForQuickAdd: Boolean,
        productModels: MutableList<EpoxyModel<*>>,
        recyclerView: RecyclerView?,
        callbacks: ProductCallbacks?,
        analyticsProductList: AnalyticsProductList?,
        itemPosition: (EpoxyModel<*>) -> Int,
        quickAddClick: QuickAddCallbacks?,
        productUIConfigs: ProductUIConfigs?,
        onMaxQuantity: () -> Unit = {},
        onTimeRestricted: (String) -> Unit = {},
    )

    /**
     * Like addAlternativesCarousel but without the recycler view, the position function or the
     * warning handlers, and it returns a list of models.
     */
    fun addComposableAlternativesCarouselEpoxyModel(
        spanCount: Int,
        bannersSize: Int,
        items: List<ProductItemWithId>,
        itemGroups: List<List<ProductId>>? = null,
        productModels: MutableList<EpoxyModel<*>>,
        alternativesViewState: AlternativesViewState,
        productCallbacks: ProductCallbacks?,
        quickAddClickCallbacks: QuickAddCallbacks?,
        productUIConfigs: ProductUIConfigs?,
        isEligibleForQuickAdd: Boolean,
        analyticsProductList: AnalyticsProductList?,
    ): List<EpoxyModel<*>>

    /**
     * Builds, from products and their ids, the ProductItemWithId list that the add methods take as
     * items.
     */
    fun createProductPairs(products: List<ProductItem>, productIds: List<ProductId>): List<ProductItemWithId>

    /**
     * Gives one card's ProductAlternativesViewState, found by its productId, from the list-wide
     * AlternativesViewState.
     */
    fun getOosaStateForProduct(productId: ProductId, alternativesViewState: AlternativesViewState): ProductAlternativesViewState

    fun setAlternativesProductCallbacks(callbacks: ProductCallbacks?)
}
