/*
 * Use case that removes one saved search query through SearchHistoryRepository.
 */
package com.renmero.mobile.android.feature.recipes.domain.usecase;

import com.renmero.mobile.android.feature.recipes.domain.repositories.SearchHistoryRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RemoveSearchUseCase {
    public final SearchHistoryRepository repository;

    /**
     * Has no injection annotation, so whatever constructs this class must supply the repository.
     */
    public RemoveSearchUseCase(SearchHistoryRepository searchHistoryRepository) {
        this.repository = searchHistoryRepository;
    }

    public final Object execute(String query, Continuation<? super Unit> continuation) {
        // Unlike the save and clear use cases, this returns the repository's value without
        // converting it to Unit.
        return this.repository.removeSearch(query, continuation);
    }
}
