/*
 * Creates a shopping list from a user-entered name and an optional first item. It first refuses
 * the call when the repository's pending count has reached the configured limit. It then maps
 * ListNameValidator's three outcomes to two exception types or a save.
 */
package com.renmero.mobile.android.feature.shoppinglists.domain.usecase

import com.renmero.mobile.android.feature.shoppinglists.data.ShoppingListsRepository
import com.renmero.mobile.android.feature.shoppinglists.data.datasource.network.NetworkException2 as NetworkException
import com.renmero.mobile.android.feature.shoppinglists.domain.model.CreateShoppingListResult
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.ListNameValidator.ValidationResult
import com.renmero.mobile.android.lib.config.model.ConfigModel
import javax.inject.Inject

class AddItemToListUseCase @Inject constructor(
    private val nameValidator: ListNameValidator,
    private val repository: ShoppingListsRepository,
    private val config: ConfigModel,
) {

    /**
     * The pending limit is checked before validation, so an over-limit call throws
     * NetworkException even for a blank name. The check is skipped when either count is null. For
     * example, pending 5 with max 5 throws, while pending 4 proceeds.
     */
    suspend fun addItem(name: String, itemName: String?): CreateShoppingListResult {
        val pendingErrors = repository.getPendingCount()
        val maxPendingErrors = config.maxPendingItems
        if (pendingErrors != null && maxPendingErrors != null && pendingErrors >= maxPendingErrors) {
            throw NetworkException()
        }

        return when (val validationResult = nameValidator.validateName(name)) {
            ValidationResult.Empty -> throw UseCaseFailure()
            ValidationResult.Invalid -> throw InvalidInputException()
            is ValidationResult.ValidListName -> {
                // A null itemName becomes an empty list, so the list is saved with no items.
                repository.saveList(validationResult.listName, listOfNotNull(itemName)) as CreateShoppingListResult
            }
        }
    }
}
