/*
 * Gathers the raw pieces of the shop-in-shop screen, which toScreenState reduces to a single
 * ShopInShopState. The defaults describe the initial loading state.
 */
package com.renmero.mobile.android.feature.shopinshop.ui

import com.renmero.mobile.android.core.common.domain.model.shopinshop.ShopInShopPage
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel

data class ShopInShopScreenData(
    val shopInShopPage: ShopInShopPage? = null,
    val isEligibleForQuickAdd: Boolean = false,
    val contentBlockUiModel: ContentBlockUiModel? = null,
    val error: Throwable? = null,
    val isLoading: Boolean = true,
) {

    fun toScreenState(): ShopInShopState {
        // Order matters here: loading wins over everything, then a page with no error gives
        // Success. Every other case gives Error, for example isLoading false with both error and
        // page null, which yields mapError(null).
        return when {
            isLoading -> ShopInShopState.Loading
            error == null && shopInShopPage != null -> ShopInShopState.Success(
                shopInShopPage = shopInShopPage,
                isEligibleForQuickAdd = isEligibleForQuickAdd,
                contentBlockUiModel = contentBlockUiModel,
            )
            else -> ShopInShopState.Error(
                errorStateData = ShopInShopErrorStates.mapError(error),
            )
        }
    }

    /**
     * transform receives the current product list and its result replaces it. When the page is
     * null it stays null and transform is never called.
     */
    fun mapPageItems(transform: (items: List<Any>) -> List<Any>): ShopInShopScreenData {
        return copy(
            shopInShopPage = shopInShopPage?.copy(products = transform(shopInShopPage.products)),
        )
    }
}
