/*
 * Pairs a product item with its parent cluster, its index and flags for being first in the cluster
 * and for showing all favorites.
 */
package com.renmero.mobile.android.lib.product.ui.model

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.product.Cluster

data class ClusteredProductItemWithId(
    val parentCluster: Cluster,
    val product: ProductItem?,
    val index: Int,
    val isFirstItemInCluster: Boolean,
    val showAllFavorites: Boolean,
) : CommonDataProvider {
    /**
     * Returns the product as it is, so callers get null when the item has no product.
     */
    override fun getCommonData(): ProductItem? = product
}
