/*
 * Holds one browse result for a category: its name, breadcrumbs, sort and filter options, a list
 * of ProductItem, subcategories, a total product count and a next-page token. Each instance also
 * acts as a NowProvider by forwarding those members to a SystemClock2 created along with it.
 */
package com.renmero.mobile.android.core.common.domain.model.browse

import com.renmero.mobile.android.core.common.domain.SortOption
import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.core.common.domain.model.NowProvider
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.SystemClock2
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ShopInShopPage

/**
 * Five fields default to null and productClusters defaults to an empty list, so callers must pass
 * the rest; equals and copy cover only these constructor properties, not the clock delegate.
 */
data class CategoryData(
    val shopInShopLabel: String? = null,
    val categoryName: String?,
    val retailerCategoryId: String? = null,
    val breadcrumbs: List<Breadcrumb>? = null,
    val sortOptions: List<SortOption>,
    val filters: List<FilterGroup>,
    val promotionsOnly: Boolean,
    val products: List<ProductItem>,
    val categories: List<Category>,
    val totalProductCount: Int,
    val nextPageToken: String?,
    val event: CategoryEvent? = null,
    val categorySis: ShopInShopPage? = null,
    val productClusters: List<String> = emptyList(),
) : NowProvider by SystemClock2()
