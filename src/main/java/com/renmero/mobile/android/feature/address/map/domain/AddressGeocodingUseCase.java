/*
 * Requests geocoded addresses for a map area, passing the repository a list of address types that
 * depends on the current address flow. The flow is read from addressTypeProvider on every call, so
 * a change of flow takes effect on the next request.
 */
package com.renmero.mobile.android.feature.address.map.domain;

import java.util.List;
import java.util.Map;

import com.renmero.mobile.android.feature.address.map.data.MapAddressRepository;
import com.renmero.mobile.android.lib.address.domain.AddressFlow;
import com.renmero.mobile.android.lib.address.domain.AddressSupplier;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

public final class AddressGeocodingUseCase {
    public static final int DATA_VERSION = MapAddressRepository.DATA_VERSION;

    public final AddressSupplier addressTypeProvider;
    public final MapAddressRepository addressRepository;

    @javax.inject.Inject
    public AddressGeocodingUseCase(AddressSupplier addressTypeProvider, MapAddressRepository addressRepository) {
        this.addressTypeProvider = addressTypeProvider;
        this.addressRepository = addressRepository;
    }

    /**
     * The Continuation parameter and Object return follow Kotlin's suspend convention, and
     * latLngBounds is forwarded untouched.
     */
    public final Object geocodeAddresses(Map latLngBounds, Continuation continuation) {
        return addressRepository.fetchGeocodedAddresses(getSupportedAddressTypes(), latLngBounds, continuation);
    }

    public final List getSupportedAddressTypes() {
        AddressFlow flow = addressTypeProvider.invoke();
        // Only UK_POSTCODE_MAP_BACKUP yields ["GEOCODED_ADDRESS"]; every other flow gives an empty
        // list. A null flow makes this enum switch throw NullPointerException.
        switch (flow) {
            case UK_POSTCODE_MAP_BACKUP:
                return CollectionsKt.listOf("GEOCODED_ADDRESS");
            default:
                return CollectionsKt.emptyList();
        }
    }
}
