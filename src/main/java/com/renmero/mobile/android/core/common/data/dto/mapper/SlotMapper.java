/*
 * Converts an address details DTO into the AddressDetails domain model field by field;
 * SlotGroupMapper calls it for nested addresses.
 */
package com.renmero.mobile.android.core.common.data.dto.mapper;

import com.renmero.mobile.android.core.common.data.dto.AddressDetailsDto;
import com.renmero.mobile.android.core.common.domain.model.slot.AddressDetails;
import javax.inject.Inject;

public final class SlotMapper {
    @Inject
    public SlotMapper() {
    }

    public static final int UNSET = 0;

    public final AddressDetails toSlot(AddressDetailsDto dto) {
        // Whatever the getters return, null included, is passed on unchanged.
        return new AddressDetails(dto.getPostalCode(), dto.getFormattedAddress(), dto.getLocationDescription(), dto.getOpeningHours());
    }
}
