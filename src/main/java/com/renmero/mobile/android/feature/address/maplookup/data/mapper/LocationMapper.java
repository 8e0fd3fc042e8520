/*
 * Converts a geocoded address DTO into the domain Address, copying the fields in the constructor's
 * order.
 */
package com.renmero.mobile.android.feature.address.maplookup.data.mapper;

import com.renmero.mobile.android.feature.address.map.data.dto.GeocodedAddressDto;
import com.renmero.mobile.android.feature.address.maplookup.domain.model.Address;

import java.util.Objects;

public abstract class LocationMapper {

    // Dto -> Domain Model
    public static final Address toDomain(GeocodedAddressDto geocodedAddressDto) {
        // Fails with NullPointerException when the lookup id is null, and also when the location
        // or address details object is null, since both are dereferenced.
        return new Address(
            geocodedAddressDto.getFormattedAddress(),
            Objects.requireNonNull(geocodedAddressDto.getLookupId()),
            geocodedAddressDto.getLocation().getLatitude(),
            geocodedAddressDto.getLocation().getLongitude(),
            geocodedAddressDto.getAddressDetails().getPostalCode()
        );
    }
}
