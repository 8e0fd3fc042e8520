/*
 * Copies each field of a carrier details DTO one-to-one into a CarrierInfo domain object, with no
 * defaulting or validation.
 */
package com.renmero.mobile.android.core.common.data.dto.mapper;

import com.renmero.mobile.android.core.common.data.dto.CarrierDetailsDto;
import com.renmero.mobile.android.core.common.domain.model.slot.CarrierInfo;
import javax.inject.Inject;

public final class SlotInfoMapper {
    @Inject
    public SlotInfoMapper() {
    }

    public static final int UNSET = 0;

    public final CarrierInfo toSlotInfo(CarrierDetailsDto dto) {
        // A null dto throws NullPointerException on the first getter call.
        return new CarrierInfo(dto.getCarrierId(), dto.getName(), dto.getIconUrl(), dto.getIconDescription(), dto.getSlotTimesDisplayType(), dto.getSlotBookingType(), dto.getDescription(), dto.getDarkIconUrl());
    }
}
