/*
 * Loads all shopping lists by forwarding to ShoppingListsRepository.fetchLists, passing back the
 * repository's result or suspension marker as is.
 */
package com.renmero.mobile.android.feature.shoppinglists.domain.usecase;

import com.renmero.mobile.android.feature.shoppinglists.data.ShoppingListsRepository;

import kotlin.coroutines.Continuation;

public final class GetListsUseCase {
    public final ShoppingListsRepository repository;

    @javax.inject.Inject

    public GetListsUseCase(ShoppingListsRepository shoppingListsRepository) {
        this.repository = shoppingListsRepository;
    }

    public final Object invoke(Continuation continuation) {
        return this.repository.fetchLists(continuation);
    }
}
