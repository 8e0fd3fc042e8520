/*
 * Unpacks a category id and a products state, then hands the state's category data to three
 * view-model handlers in turn.
 */
package com.renmero.mobile.android.feature.browse.ui.items

import java.util.UUID

internal class ItemPairHandler(private val viewModel: BrowseItemsViewModel) {

    internal suspend operator fun invoke(pair: Pair<UUID, BrowseItemsProductsState>) {
        val (actualCategoryUuid, value) = pair
        // Without category data, no handler runs.
        val categoryData = value.categoryData ?: return
        viewModel.handleCategoryView(actualCategoryUuid, categoryData)
        viewModel.handleBreadcrumbs(categoryData.breadcrumbs)
        viewModel.handleShopInShop(categoryData)
    }
}
