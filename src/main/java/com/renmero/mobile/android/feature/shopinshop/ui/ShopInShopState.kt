/*
 * The three shapes the shop-in-shop screen renders: Loading, Success with a non-null page, a
 * quick-add flag and an optional content block, or Error carrying its ErrorStateData.
 */
package com.renmero.mobile.android.feature.shopinshop.ui

import com.renmero.mobile.android.core.common.domain.model.shopinshop.ShopInShopPage
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel

sealed class ShopInShopState {

    data object Loading : ShopInShopState()

    data class Success(
        val shopInShopPage: ShopInShopPage,
        val isEligibleForQuickAdd: Boolean,
        val contentBlockUiModel: ContentBlockUiModel?,
    ) : ShopInShopState()

    data class Error(
        val errorStateData: ErrorStateData,
    ) : ShopInShopState()
}
