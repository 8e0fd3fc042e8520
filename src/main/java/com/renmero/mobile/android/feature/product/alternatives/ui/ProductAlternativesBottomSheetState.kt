/*
 * Holds the alternatives sheet's state as one immutable value: the original product and its UI
 * model, the alternative products and their UI models, quick-add eligibility, the analytics list,
 * and the loading and error flags.
 */
package com.renmero.mobile.android.feature.product.alternatives.ui

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel

/**
 * The defaults describe the first frame: loading, no error, no original product and empty lists.
 */
data class ProductAlternativesBottomSheetState(
    val loading: Boolean = true,
    val error: Boolean = false,
    val isEligibleForQuickAdd: Boolean = false,
    val originalProduct: ProductItem? = null,
    val originalProductUIModel: ProductUIModel? = null,
    val products: List<ProductItem> = emptyList(),
    val uiModels: List<ProductUIModel> = emptyList(),
    val analyticsProductList: AnalyticsProductList? = null,
)
