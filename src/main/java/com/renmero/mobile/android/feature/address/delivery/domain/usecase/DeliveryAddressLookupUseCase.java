/*
 * Passes an address lookup for two string inputs straight to the repository's
 * fetchDeliveryOptions, adding no logic of its own.
 */
package com.renmero.mobile.android.feature.address.delivery.domain.usecase;

import com.renmero.mobile.android.feature.address.delivery.data.DeliveryAddressRepository;
import com.renmero.mobile.android.lib.address.domain.LookupDeliveryAddresses;

import kotlin.coroutines.Continuation;
import javax.inject.Inject;

public final class DeliveryAddressLookupUseCase implements LookupDeliveryAddresses {
    /**
     * Copies the repository's $stable value rather than defining its own.
     */
    public static final int $stable = DeliveryAddressRepository.$stable;
    public final DeliveryAddressRepository addressRepository;

    @Inject
    public DeliveryAddressLookupUseCase(DeliveryAddressRepository deliveryAddressRepository) {
        this.addressRepository = deliveryAddressRepository;
    }

    @Override
    public Object updateField(String str, String str2, Continuation continuation) {
        // The Kotlin continuation is forwarded unchanged, so this returns whatever the repository
        // call returns, including its suspension marker.
        return this.addressRepository.fetchDeliveryOptions(str, str2, continuation);
    }
}
