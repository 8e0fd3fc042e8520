/*
 * Use case that fetches favourite recipes by forwarding to SearchRepository.getFavorites.
 */
package com.renmero.mobile.android.feature.recipes.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.recipes.domain.repositories.SearchRepository;

import kotlin.coroutines.Continuation;

public final class GetFavoritesUseCase {
    public final SearchRepository repository;

    @Inject

    public GetFavoritesUseCase(SearchRepository searchRepository) {
        this.repository = searchRepository;
    }

    public final Object execute(Continuation continuation) {
        // Returns the repository's value as is, either the result or the suspension marker.
        return this.repository.getFavorites(continuation);
    }
}
