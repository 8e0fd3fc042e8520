/*
 * Forwards an address search to MapAddressRepository.fetchAddressSuggestions, adding or filtering
 * nothing on the way.
 */
package com.renmero.mobile.android.feature.address.map.domain;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.address.map.data.MapAddressRepository;
import com.renmero.mobile.android.feature.address.map.data.dto.Location;

import kotlin.coroutines.Continuation;

public final class AddressSearchUseCase {
    public static final int DATA_VERSION = MapAddressRepository.DATA_VERSION;

    public final MapAddressRepository addressRepository;

    @Inject
    public AddressSearchUseCase(MapAddressRepository addressRepository) {
        this.addressRepository = addressRepository;
    }

    /**
     * The query string and location are passed on unchanged; the Boolean-typed Continuation and
     * the Object return follow Kotlin's suspend convention.
     */
    public final Object searchAddresses(String str, Location location, Continuation<? super Boolean> continuation) {
        return addressRepository.fetchAddressSuggestions(str, location, continuation);
    }
}
