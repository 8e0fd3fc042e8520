/*
 * Defines the one-shot destinations that the shopping-list screen can ask the UI to navigate to.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.list

import com.renmero.mobile.android.feature.shoppinglists.domain.model.AddShoppingListToBasketResult
import java.util.UUID

internal sealed interface ListNavigationEvent {

    data object GoToBasket : ListNavigationEvent

    data class GoToListDetail(val listId: String) : ListNavigationEvent

    /**
     * Carries the add-to-basket result so that the destination can show which items were missing.
     */
    data class GoToMissingItems(val result: AddShoppingListToBasketResult) : ListNavigationEvent

    data class GoToSearch(
        val pageViewId: UUID?,
    ) : ListNavigationEvent
}
