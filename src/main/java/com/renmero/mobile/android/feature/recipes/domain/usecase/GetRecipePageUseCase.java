/*
 * Use case that fetches one page of recipes matching a query from SearchRepository.
 */
package com.renmero.mobile.android.feature.recipes.domain.usecase;

import com.renmero.mobile.android.feature.recipes.domain.repositories.SearchRepository;

import kotlin.coroutines.Continuation;
import javax.inject.Inject;

public final class GetRecipePageUseCase {
    public final SearchRepository repository;

    @Inject
    public GetRecipePageUseCase(SearchRepository searchRepository) {
        this.repository = searchRepository;
    }

    public final Object execute(String query, int page, int pageSize, Continuation continuation) {
        // The query, page and page size are forwarded as given; no validation or default page size
        // is applied here.
        return this.repository.getRecipePage(query, page, pageSize, continuation);
    }
}
