/*
 * Turns one product of a grid into a Compose product card Epoxy model. The interface fixes the
 * arguments a controller passes. The implementation adds the two mappers it was built with, so
 * callers never handle them, and copies every other argument onto ComposableFopEpoxyModel under
 * the same name. A span size override callback, when given, is set on the new model before it is
 * returned.
 */
package com.renmero.mobile.android.lib.product.ui

import com.airbnb.epoxy.EpoxyModel
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import com.renmero.mobile.android.core.common.ui.ProductAlternativesViewState
import com.renmero.mobile.android.lib.product.domain.model.ProductUIConfigs
import com.renmero.mobile.android.lib.product.ui.epoxy.ComposableFopEpoxyModel
import com.renmero.mobile.android.lib.product.ui.epoxy.ProductCallbacks
import com.renmero.mobile.android.lib.product.ui.model.ProductId
import com.renmero.mobile.android.service.analytics.util.ProductItemEventMapper
import com.renmero.mobile.core.basket.domain.model.QuickAddCallbacks

/**
 * Builds the Compose product card models of a product grid controller.
 */
interface ComposableFopControllerDelegate {
    /**
     * The last four parameters default to null. A caller that gives only the first eight gets a
     * card with no analytics list, no impression cluster name, no sort id and no span size
     * override.
     */
    fun createComposableFopEpoxyModel(
        index: Int,
        product: ProductItem,
        alternativesViewState: ProductAlternativesViewState?,
        isEligibleForQuickAdd: Boolean,
        quickAddClickCallbacks: QuickAddCallbacks?,
        productUIConfigs: ProductUIConfigs?,
        productId: ProductId?,
        callbacks: ProductCallbacks?,
        analyticsProductList: AnalyticsProductList? = null,
        clusterNameForImpression: String? = null,
        selectedSortId: String? = null,
        spanSizeOverrideCallback: EpoxyModel.SpanSizeOverrideCallback? = null,
    ): EpoxyModel<*>
}

/**
 * Holds the product event mapper and the UI mapper for the life of the delegate; the same two
 * instances go into every model it creates.
 */
class ComposableFopControllerDelegateImpl(
    private val productEventMapper: ProductItemEventMapper,
    private val productUiMapper: ProductUiMapper,
) : ComposableFopControllerDelegate {
    /**
     * An override cannot redeclare default values in Kotlin, so the interface's null defaults
     * apply to calls through either type. With a null spanSizeOverrideCallback the apply block
     * does nothing and the model keeps its default span size.
     */
    override fun createComposableFopEpoxyModel(
        index: Int,
        product: ProductItem,
        alternativesViewState: ProductAlternativesViewState?,
        isEligibleForQuickAdd: Boolean,
        quickAddClickCallbacks: QuickAddCallbacks?,
        productUIConfigs: ProductUIConfigs?,
        productId: ProductId?,
        callbacks: ProductCallbacks?,
        analyticsProductList: AnalyticsProductList?,
        clusterNameForImpression: String?,
        selectedSortId: String?,
        spanSizeOverrideCallback: EpoxyModel.SpanSizeOverrideCallback?,
    ): EpoxyModel<*> = ComposableFopEpoxyModel(
        index = index,
        product = product,
        alternativesViewState = alternativesViewState,
        isEligibleForQuickAdd = isEligibleForQuickAdd,
        quickAddClickCallbacks = quickAddClickCallbacks,
        productUIConfigs = productUIConfigs,
        productId = productId,
        callbacks = callbacks,
        productUiMapper = productUiMapper,
        productEventMapper = productEventMapper,
        analyticsProductList = analyticsProductList,
        clusterNameForImpression = clusterNameForImpression,
        selectedSortId = selectedSortId,
    ).apply { spanSizeOverrideCallback?.let { spanSizeOverride(it) } }
}
