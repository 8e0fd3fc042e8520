/*
 * Copies the address fields of a slot address DTO into a DeliveryAddress, replacing missing
 * nickname and primary values with defaults and filling the remaining constructor arguments with
 * fixed values.
 */
package com.renmero.mobile.android.feature.slot.data.dto.mapper;

import androidx.annotation.NonNull;

import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress;
import com.renmero.mobile.android.feature.slot.data.dto.SlotAddressDto;
import javax.inject.Inject;

/**
 * Maps SlotAddressDto to DeliveryAddress
 */
public final class DeliveryAddressMapper {
    @Inject
    public DeliveryAddressMapper() {
    }

    public static final int ADDRESS_MAPPER_FLAGS = 0;

    /**
     * Id, address, additional information and notes are passed through unchanged, even when null.
     * The seventh to tenth arguments are the same constants on every call.
     */
    @NonNull
    public final DeliveryAddress toDeliveryAddress(@NonNull final SlotAddressDto dto) {
        String addressId = dto.getAddressId();
        String address = dto.getAddress();
        String additionalInformation = dto.getAdditionalInformation();
        String addressName = dto.getNickname();
        // A missing nickname becomes an empty string, so the domain address name is never null.
        if (addressName == null) {
            addressName = "";
        }
        Boolean primary = dto.getPrimary();
        // A null primary flag counts as not default, for example null gives false and TRUE gives
        // true.
        boolean isDefaultAddress = primary != null && primary;
        String notes = dto.getNotes();

        // mask 448 leaves the seventh to ninth arguments at their default values
        return new DeliveryAddress(addressId,
            address,
            addressName,
            additionalInformation,
            isDefaultAddress,
            notes,
            true,
            null,
            null,
            "");
    }

}
