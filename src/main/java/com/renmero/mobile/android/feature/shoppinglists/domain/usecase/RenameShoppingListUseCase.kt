/*
 * Renames a shopping list item after checking the new name with ListNameValidator.
 */
package com.renmero.mobile.android.feature.shoppinglists.domain.usecase

import com.renmero.mobile.android.feature.shoppinglists.data.ShoppingListsRepository
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.ListNameValidator.ValidationResult

class RenameShoppingListUseCase @javax.inject.Inject constructor(
    private val nameValidator: ListNameValidator,
    private val repository: ShoppingListsRepository,
) {

    suspend fun rename(itemId: String, name: String) {
        // Empty names throw UseCaseFailure and pattern mismatches throw InvalidInputException. The
        // repository is therefore only called with a valid trimmed name; for example, " Party " is
        // stored as "Party".
        when (val validationResult = nameValidator.validateName(name)) {
            ValidationResult.Empty -> throw UseCaseFailure()
            ValidationResult.Invalid -> throw InvalidInputException()
            is ValidationResult.ValidListName -> {
                repository.renameItem(itemId, validationResult.listName)
            }
        }
    }
}
