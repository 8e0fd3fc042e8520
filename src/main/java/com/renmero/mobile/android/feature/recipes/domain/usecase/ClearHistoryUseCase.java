/*
 * Clears all stored search history through SearchHistoryRepository, exposed under the library's
 * FetchRecipesUseCase interface.
 */
package com.renmero.mobile.android.feature.recipes.domain.usecase;

import com.renmero.mobile.android.feature.recipes.domain.repositories.SearchHistoryRepository;
import com.renmero.mobile.android.lib.recipes.domain.usecase.FetchRecipesUseCase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import javax.inject.Inject;

public final class ClearHistoryUseCase implements FetchRecipesUseCase {
    public final SearchHistoryRepository repository;

    @Inject
    public ClearHistoryUseCase(SearchHistoryRepository searchHistoryRepository) {
        this.repository = searchHistoryRepository;
    }

    @Override // com.renmero.mobile.android.lib.recipes.domain.usecase.FetchRecipesUseCase
    public Object execute(Continuation continuation) {
        // The caller's continuation goes straight through, so when clearAll resumes later, it
        // resumes the caller directly.
        Object result = this.repository.clearAll(continuation);
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If clearAll suspended, the marker is passed up so the caller suspends too; otherwise the
        // work already finished, and Unit replaces whatever clearAll returned.
        return result == suspended ? result : Unit.INSTANCE;
    }
}
