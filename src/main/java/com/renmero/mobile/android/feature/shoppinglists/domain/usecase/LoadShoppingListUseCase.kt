/*
 * Adds a stored shopping list to the basket through the repository, then resets basket state.
 */
package com.renmero.mobile.android.feature.shoppinglists.domain.usecase

import com.renmero.mobile.android.feature.shoppinglists.data.ShoppingListsRepository
import com.renmero.mobile.android.feature.shoppinglists.domain.model.AddShoppingListToBasketResult
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketResetUseCase
import java.util.UUID

class LoadShoppingListUseCase @javax.inject.Inject constructor(
    private val repository: ShoppingListsRepository,
    private val basketUseCase: BasketResetUseCase,
) {

    suspend fun load(listId: UUID, listName: String): AddShoppingListToBasketResult {
        val result = repository.addItem(listId, listName) as AddShoppingListToBasketResult
        // The reset runs only after addItem returns. If addItem throws, the reset is skipped and
        // the exception propagates.
        basketUseCase.reset(false)
        return result
    }
}
