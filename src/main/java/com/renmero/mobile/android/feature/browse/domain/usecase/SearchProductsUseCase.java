/*
 * Searches within a browse category through the repository's searchBrowseCategory.
 */
package com.renmero.mobile.android.feature.browse.domain.usecase;

import com.renmero.mobile.android.feature.browse.data.BrowseRepository;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class SearchProductsUseCase {

    public final BrowseRepository repository;

    public SearchProductsUseCase(BrowseRepository browseRepository) {
        browseRepository.getClass();
        this.repository = browseRepository;
    }

    /**
     * Unlike the other use cases, this one takes the token first. It is moved to the last position
     * the repository expects.
     */
    public final Object execute(String token, String id, String sort, List filters, Continuation continuation) {
        return this.repository.searchBrowseCategory(id, sort, filters, token, continuation);
    }
}
