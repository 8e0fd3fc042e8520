/*
 * Groups the settings one product grid cell is built with: quick-add eligibility, the analytics
 * list, the product listener and an optional page view id.
 */
package com.renmero.mobile.android.lib.product.grid.mapper

import com.renmero.mobile.android.core.common.domain.model.CheckoutWalkInfo
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import com.renmero.mobile.android.lib.product.ui.ProductListener
import java.util.UUID

/**
 * Only the first four fields are required; the others default to null or false.
 */
data class ProductCellArgs(
    val isEligibleForQuickAdd: Boolean,
    val analyticsProductList: AnalyticsProductList,
    val productCallbacks: ProductListener,
    val pageViewId: UUID?,
    val analyticsTags: List<String>? = null,
    val checkoutWalkInfo: CheckoutWalkInfo? = null,
    val alternativeProduct: Boolean = false,
    val gridId: String? = null
)
