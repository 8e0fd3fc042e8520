/*
 * Defines the one-shot requests the shopping list detail screen can raise.
 * DetailActionHandler.handleAction turns each case into a navigation, URL or badge call.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.detail

import com.renmero.mobile.android.feature.shoppinglists.domain.model.AddShoppingListToBasketResult

internal sealed interface DetailAction {
    data object GoBack : DetailAction

    data object GoToBasket : DetailAction

    data class GoToListActions(
        val listId: String,
        val listName: String,
    ) : DetailAction

    /**
     * Carries the whole basket result so the handler can build the missing-items message from its
     * counts.
     */
    data class GoToMissingItems(
        val result: AddShoppingListToBasketResult,
    ) : DetailAction

    data object OpenPharmacyLink : DetailAction

    data object PopDeletedList : DetailAction

    data class ShowSavingsInfoWebPage(
        val url: String,
    ) : DetailAction
}
