/*
 * Fetches a page of browse items through the repository's fetchBrowseItems.
 */
package com.renmero.mobile.android.feature.browse.domain.usecase;

import com.renmero.mobile.android.feature.browse.data.BrowseRepository;

import java.util.List;

import javax.inject.Inject;
import kotlin.coroutines.Continuation;

public final class FetchBrowseItemsUseCase {

    public final BrowseRepository repository;

    @Inject
    public FetchBrowseItemsUseCase(BrowseRepository browseRepository) {
        browseRepository.getClass();
        this.repository = browseRepository;
    }

    public final Object execute(String id, String token, String sort, List filters, Continuation continuation) {
        // Arguments arrive as id, token, sort, filters and are passed on in the repository's
        // order, with the token last.
        return this.repository.fetchBrowseItems(id, sort, filters, token, continuation);
    }
}
