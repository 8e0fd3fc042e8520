/*
 * Returns the repository's observeLists Flow as is; ShoppingListsProductAdapter.updates exposes
 * the same stream to the product layer.
 */
package com.renmero.mobile.android.feature.shoppinglists.domain.usecase;

import com.renmero.mobile.android.feature.shoppinglists.data.ShoppingListsRepository;

import kotlinx.coroutines.flow.Flow;

public final class ObserveListsUseCase {
    public final ShoppingListsRepository repository;

    @javax.inject.Inject

    public ObserveListsUseCase(ShoppingListsRepository shoppingListsRepository) {
        this.repository = shoppingListsRepository;
    }

    public final Flow invoke() {
        return this.repository.observeLists();
    }
}
