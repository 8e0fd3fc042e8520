/*
 * Looks up delivery addresses near a coordinate for a given delivery method by delegating to the
 * repository's searchByLocation. It serves two interfaces with one path: invoke calls
 * resolveLocation, which forwards the arguments and the continuation unchanged.
 */
package com.renmero.mobile.android.feature.address.delivery.domain.usecase;

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.feature.address.delivery.data.DeliveryAddressRepository;
import com.renmero.mobile.android.lib.address.domain.GetDeliveryLocationsUseCase;
import com.renmero.mobile.android.lib.address.domain.GetNearbyDeliveryAddresses;

import kotlin.coroutines.Continuation;
import javax.inject.Inject;

public final class NearbyDeliveryAddressUseCase implements GetNearbyDeliveryAddresses, GetDeliveryLocationsUseCase {
    public static final int $stable = DeliveryAddressRepository.$stable;
    public final DeliveryAddressRepository addressRepository;

    @Inject
    public NearbyDeliveryAddressUseCase(DeliveryAddressRepository deliveryAddressRepository) {
        this.addressRepository = deliveryAddressRepository;
    }

    @Override
    public Object resolveLocation(DeliveryMethod deliveryMethod, Double latitude, Double longitude, Continuation continuation) {
        // Latitude and longitude are boxed and passed as is, so a null reaches the repository
        // untouched.
        return this.addressRepository.searchByLocation(deliveryMethod, latitude, longitude, continuation);
    }

    @Override
    public Object invoke(DeliveryMethod deliveryMethod, Double latitude, Double longitude, Continuation continuation) {
        // Routes through resolveLocation so both interface entry points share one call.
        return resolveLocation(deliveryMethod, latitude, longitude, continuation);
    }
}
