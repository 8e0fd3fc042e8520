/*
 * Carries the same category browse result as CategoryData, but holds a list of Cluster in place of
 * ProductItem and productClusters.
 */
package com.renmero.mobile.android.core.common.domain.model.browse

import com.renmero.mobile.android.core.common.domain.SortOption
import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.core.common.domain.model.NowProvider
import com.renmero.mobile.android.core.common.domain.model.SystemClock2
import com.renmero.mobile.android.core.common.domain.model.product.Cluster
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ShopInShopPage

/**
 * Unlike CategoryData, no parameter has a default, so every field, even a nullable one, must be
 * passed explicitly; each copy() gets a new SystemClock2, and equals ignores it.
 */
data class CategoryDataV4(
    val shopInShopLabel: String?,
    val categoryName: String?,
    val retailerCategoryId: String?,
    val breadcrumbs: List<Breadcrumb>?,
    val sortOptions: List<SortOption>,
    val filters: List<FilterGroup>,
    val promotionsOnly: Boolean,
    val clusters: List<Cluster>,
    val categories: List<Category>,
    val totalProductCount: Int,
    val nextPageToken: String?,
    val event: CategoryEvent?,
    val categorySis: ShopInShopPage?,
) : NowProvider by SystemClock2()
