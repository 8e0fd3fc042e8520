/*
 * Fetches one shopping list by id by forwarding to ShoppingListsRepository.getList and returning
 * its result or suspension marker untouched.
 */
package com.renmero.mobile.android.feature.shoppinglists.domain.usecase;

import com.renmero.mobile.android.feature.shoppinglists.data.ShoppingListsRepository;

import kotlin.coroutines.Continuation;

public final class GetListUseCase {
    public final ShoppingListsRepository repository;

    @javax.inject.Inject

    public GetListUseCase(ShoppingListsRepository shoppingListsRepository) {
        this.repository = shoppingListsRepository;
    }

    public final Object invoke(String listId, Continuation continuation) {
        // Unlike UpdateItemUseCase, the repository value is not replaced by Unit.
        return this.repository.getList(listId, continuation);
    }
}
