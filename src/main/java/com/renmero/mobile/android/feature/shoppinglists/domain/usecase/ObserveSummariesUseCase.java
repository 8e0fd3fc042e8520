/*
 * Exposes the repository's summaries stream, typed as Flow<ListAction>.
 */
package com.renmero.mobile.android.feature.shoppinglists.domain.usecase;

import com.renmero.mobile.android.feature.shoppinglists.data.ShoppingListsRepository;
import com.renmero.mobile.android.feature.shoppinglists.domain.model.ListAction;

import kotlinx.coroutines.flow.Flow;

public final class ObserveSummariesUseCase {
    public final ShoppingListsRepository repository;

    @javax.inject.Inject

    public ObserveSummariesUseCase(ShoppingListsRepository shoppingListsRepository) {
        this.repository = shoppingListsRepository;
    }

    public final Flow<ListAction> invoke() {
        // observeSummaries returns a raw Flow, so the ListAction element type is not checked at
        // this point.
        return this.repository.observeSummaries();
    }
}
