/*
 * Loads a browse page by delegating to the repository's fetchBrowsePage, with an optional id.
 */
package com.renmero.mobile.android.feature.browse.domain.usecase;

import com.renmero.mobile.android.feature.browse.data.BrowseRepository;

import kotlin.coroutines.Continuation;
import javax.inject.Inject;

public final class GetBrowsePageUseCase {

    public final BrowseRepository repository;

    @Inject
    public GetBrowsePageUseCase(BrowseRepository browseRepository) {
        browseRepository.getClass();
        this.repository = browseRepository;
    }

    // Bit 0 of mask set means the id argument was omitted and defaults to null.
    public static Object execute$default(GetBrowsePageUseCase getBrowsePageUseCase, String id, Continuation continuation, int mask, Object handler) {
        if ((mask & 1) != 0) {
            id = null;
        }
        return getBrowsePageUseCase.execute(id, continuation);
    }

    /**
     * A null id, including the one set by execute$default, is forwarded unchanged to
     * fetchBrowsePage.
     */
    public final Object execute(String id, Continuation continuation) {
        return this.repository.fetchBrowsePage(id, continuation);
    }
}
