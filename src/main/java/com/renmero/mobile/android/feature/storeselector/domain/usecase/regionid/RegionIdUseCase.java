/*
 * Suspending use case that forwards a query to RegionIdRepository.fetchRegionId and returns its
 * result unchanged.
 */
package com.renmero.mobile.android.feature.storeselector.domain.usecase.regionid;

import kotlin.coroutines.Continuation;

import com.renmero.mobile.android.feature.storeselector.domain.RegionIdRepository;

public final class RegionIdUseCase {
    public static final int LIMIT = 8;
    public final RegionIdRepository repository;

    @javax.inject.Inject
    public RegionIdUseCase(RegionIdRepository repository) {
        this.repository = repository;
    }

    public final Object execute(String query, Continuation continuation) {
        // Passing the caller's continuation through lets the repository suspend and resume the
        // caller directly.
        return this.repository.fetchRegionId(query, continuation);
    }
}
