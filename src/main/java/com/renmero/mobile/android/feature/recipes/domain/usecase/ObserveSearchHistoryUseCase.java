/*
 * Use case that exposes the stored search-history queries as a Flow from SearchRepository.
 */
package com.renmero.mobile.android.feature.recipes.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.recipes.domain.repositories.SearchRepository;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class ObserveSearchHistoryUseCase {
    public static final int DEFAULT_PAGE_SIZE = 8;
    public final SearchRepository repository;

    @Inject

    public ObserveSearchHistoryUseCase(SearchRepository searchRepository) {
        this.repository = searchRepository;
    }

    public final Flow<List<String>> execute() {
        // No coroutine is needed because nothing happens at call time; the caller receives lists
        // of queries only by collecting the returned Flow.
        return this.repository.observeSearchHistory();
    }
}
