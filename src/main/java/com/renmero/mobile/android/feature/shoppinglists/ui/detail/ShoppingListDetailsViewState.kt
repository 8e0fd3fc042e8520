/*
 * Keeps the detail screen's immutable view state and turns it into one DetailsState to render.
 * Each with* helper returns a copy for one step of loading, failing or receiving data. getState
 * then picks loading first, then error, then a full result, and logs and returns null when none
 * applies.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.detail

import com.renmero.mobile.android.feature.shoppinglists.ui.detail.model.ShoppingListUIData
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel

internal data class ShoppingListDetailsViewState(
    val shoppingListUIData: ShoppingListUIData? = null,
    val error: Throwable? = null,
    val loading: Boolean = true,
    val savingsInfoUrl: String? = null,
    val isQuickAddEnabled: Boolean = false,
    val shouldShowPharmacyBadge: Boolean = false,
    val headerData: ShoppingListDetailUiState? = null
) {
    fun withLoading() = copy(loading = true, error = null)

    fun withError(error: Throwable) = copy(loading = false, error = error)

    /**
     * When no list data is loaded yet, the safe call keeps it null, so the items are dropped and
     * getState still cannot report success.
     */
    fun withItems(items: List<ProductUIModel>) =
        copy(shoppingListUIData = shoppingListUIData?.copy(products = items))

    /**
     * shouldShowPharmacyBadge is left as it was. Of the helpers, only this one sets headerData,
     * which getState needs for a successful result.
     */
    fun withShoppingListData(
        shoppingListUIData: ShoppingListUIData,
        savingsInfoUrl: String?,
        quickAddEnabled: Boolean,
        shoppingListDetailUiState: ShoppingListDetailUiState
    ) = copy(
        shoppingListUIData = shoppingListUIData,
        savingsInfoUrl = savingsInfoUrl,
        loading = false,
        error = null,
        isQuickAddEnabled = quickAddEnabled,
        headerData = shoppingListDetailUiState
    )

    /**
     * With the defaults, loading is true, so a fresh state yields FullScreenLoading. Loading also
     * wins over a set error. Data without headerData, or the reverse, falls to the else branch.
     */
    fun getState(): DetailsState? = when {
        loading -> DetailsState.FullScreenLoading
        error != null -> DetailsState.FullScreenError(error)
        (shoppingListUIData != null && headerData != null) -> DetailsState.SuccessfulResult(
            shoppingListUIData = shoppingListUIData,
            savingsInfoUrl = savingsInfoUrl,
            shouldShowPharmacyBadge = shouldShowPharmacyBadge,
            headerData = headerData
        )
        else -> {
            timber.log.Timber.e("Unknown state: $this")
            null
        }
    }

    internal sealed class DetailsState {
        data class SuccessfulResult(
            val shoppingListUIData: ShoppingListUIData,
            val savingsInfoUrl: String?,
            val shouldShowPharmacyBadge: Boolean,
            val headerData: ShoppingListDetailUiState
        ) : DetailsState()
        data object FullScreenLoading : DetailsState()
        data class FullScreenError(val error: Throwable) : DetailsState()
    }
}
