/*
 * Holds the immutable snapshot that the bottom sheet renders. Only the original product is
 * required. Both lists default to empty, the analytics list defaults to null, and quick add
 * eligibility defaults to false.
 */
package com.renmero.mobile.android.feature.product.recommend.dialog

import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import com.renmero.mobile.android.core.ui.productview.ProductItem
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel

data class RecommendedProductsBottomSheetState(
    val originalProductViewContent: ProductItem,
    val isEligibleForQuickAdd: Boolean = false,
    val recommendedProducts: List<ProductUIModel> = emptyList(),
    val analyticsProductList: AnalyticsProductList? = null,
    val uiModels: List<ProductUIModel> = emptyList(),
)
