/*
 * Forwards a coordinate lookup to MapLookupRepository.lookupByLocation with its arguments in the
 * same order, adding no logic of its own.
 */
package com.renmero.mobile.android.feature.address.maplookup.domain;

import com.renmero.mobile.android.core.util.archcomponents.result.Result;
import com.renmero.mobile.android.feature.address.map.domain.model.GeocodedAddress;

import kotlin.coroutines.Continuation;

public final class LookupByLocationUseCase {
    public final MapLookupRepository repository;

    public LookupByLocationUseCase(MapLookupRepository repository) {
        super();
        this.repository = repository;
    }

    /**
     * Suspending by Kotlin convention: the returned Object is either the Result or the coroutine
     * suspension marker, and in the second case the answer arrives later through completion.
     */
    public final Object invoke(String language, double latitude, double longitude, Continuation<? super Result<GeocodedAddress, ? extends Throwable>> completion) {
        return this.repository.lookupByLocation(language, latitude, longitude, completion);
    }
}
