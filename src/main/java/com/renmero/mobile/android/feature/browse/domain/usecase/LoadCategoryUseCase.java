/*
 * Loads one browse category by id through the repository's fetchBrowseCategory. The Continuation
 * is passed straight through, so the caller's coroutine receives the result.
 */
package com.renmero.mobile.android.feature.browse.domain.usecase;

import com.renmero.mobile.android.feature.browse.data.BrowseRepository;

import kotlin.coroutines.Continuation;
import javax.inject.Inject;

public final class LoadCategoryUseCase {

    public final BrowseRepository repository;

    @Inject
    public LoadCategoryUseCase(BrowseRepository browseRepository) {
        browseRepository.getClass();
        this.repository = browseRepository;
    }

    public final Object execute(String id, Continuation continuation) {
        return this.repository.fetchBrowseCategory(id, continuation);
    }
}
