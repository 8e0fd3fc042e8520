/*
 * Forwards a text search to MapLookupRepository.searchAddress, passing the query before the
 * language just as they arrive.
 */
package com.renmero.mobile.android.feature.address.maplookup.domain;

import com.renmero.mobile.android.core.util.archcomponents.result.Result;
import com.renmero.mobile.android.feature.address.map.domain.model.GeocodedAddress;

import kotlin.coroutines.Continuation;

public final class LookupByQueryUseCase {
    public final MapLookupRepository repository;

    public LookupByQueryUseCase(MapLookupRepository repository) {
        super();
        this.repository = repository;
    }

    /**
     * Returns the repository's Object unchanged, so a suspension marker passes straight back to
     * the caller's coroutine.
     */
    public final Object invoke(String searchQuery, String language, Continuation<? super Result<GeocodedAddress, ? extends Throwable>> completion) {
        return this.repository.searchAddress(searchQuery, language, completion);
    }
}
