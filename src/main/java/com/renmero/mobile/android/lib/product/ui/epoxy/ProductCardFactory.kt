package com.renmero.mobile.android.lib.product.ui.epoxy

import com.airbnb.epoxy.EpoxyModel
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import com.renmero.mobile.android.core.common.ui.ProductAlternativesViewState
import com.renmero.mobile.android.lib.product.domain.model.ProductUIConfigs
import com.renmero.mobile.android.lib.product.ui.model.ProductId
import com.renmero.mobile.core.basket.domain.model.QuickAddCallbacks

/**
 * Builds the Epoxy model of one product card of a product grid; which card is built is chosen by
 * feature flags where the factory is provided.
 */
interface ProductCardFactory {
    fun createProductCard(
        product: ProductItem,
        productId: ProductId?,
        modelIdSetter: (EpoxyModel<*>) -> Unit,
        itemPosition: (EpoxyModel<*>) -> Int,
        index: Int,
        callbacks: ProductCallbacks?,
        spanSizeOverrideCallback: EpoxyModel.SpanSizeOverrideCallback?,
        alternativesViewState: ProductAlternativesViewState? = null,
        selectedSortId: String? = null,
        isEligibleForQuickAdd: Boolean = false,
        quickAddClickCallbacks: QuickAddCallbacks? = null,
        analyticsProductList: AnalyticsProductList? = null,
        productUIConfigs: ProductUIConfigs? = null,
        clusterNameForImpression: String? = null,
    ): EpoxyModel<*>
}
