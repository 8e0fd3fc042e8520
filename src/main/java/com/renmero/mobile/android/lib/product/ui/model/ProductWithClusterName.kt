/*
 * Attaches an optional cluster name and an analytics product list to a grid item, and the cluster
 * name defaults to null.
 */
package com.renmero.mobile.android.lib.product.ui.model

import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import com.renmero.mobile.android.core.ui.productgrid.GridItem2

data class ProductWithClusterName(
    val gridItem: GridItem2,
    val clusterName: String? = null,
    val analyticsProductList: AnalyticsProductList,
)
