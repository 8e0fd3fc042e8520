/*
 * Holds the ordered list of rows the Regulars screen renders, with each row being one ScreenItem
 * case.
 */
package com.renmero.mobile.android.feature.regulars.mainscreen.ui

import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel

data class RegularsScreenState(
    val items: List<ScreenItem>,
) {

    /**
     * Sealed, so a when over the items must handle every case, and adding a case breaks each
     * exhaustive when.
     */
    sealed interface ScreenItem {
        data object MainLoading : ScreenItem
        data object RegularProductsHeader : ScreenItem
        data class RegularsProducts(val models: List<RegularsProduct>) : ScreenItem
        data object NoRegularsSection : ScreenItem
        data object MainError : ScreenItem
        data object MoreLoading : ScreenItem
        data object MoreLoadTrigger : ScreenItem
        data class OtherProducts(val models: List<OtherProduct>) : ScreenItem
        data object OtherProductsHeader : ScreenItem
        data object ListError : ScreenItem
    }

    /**
     * Pairs the shared product UI model with its regulars-specific model and an index.
     */
    data class RegularsProduct(
        val productUiModel: ProductUIModel,
        val regularsModel: ProductRegularsUiModel,
        val index: Int,
    )

    /**
     * Like RegularsProduct, but without a regulars model.
     */
    data class OtherProduct(
        val productUiModel: ProductUIModel,
        val index: Int,
    )
}
