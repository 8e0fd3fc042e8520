/*
 * Adapts the browse repository to FetchCategoriesUseCase for search results.
 */
package com.renmero.mobile.android.feature.browse.domain.usecase;

import com.renmero.mobile.android.feature.browse.data.BrowseRepository;
import com.renmero.mobile.android.lib.browse.domain.usecase.FetchCategoriesUseCase;

import java.util.List;

import javax.inject.Inject;
import kotlin.coroutines.Continuation;

public final class BrowseSearchUseCaseImpl implements FetchCategoriesUseCase {

    public final BrowseRepository repository;

    @Inject
    public BrowseSearchUseCaseImpl(BrowseRepository browseRepository) {
        browseRepository.getClass();
        this.repository = browseRepository;
    }

    @Override
    public Object execute(String id, String token, String sort, List filters, Continuation continuation) {
        // The caller passes id, token, sort, filters. The token is moved to the last slot the
        // repository expects, and the call goes to searchBrowseItems rather than
        // searchBrowseCategory.
        return this.repository.searchBrowseItems(id, sort, filters, token, continuation);
    }
}
