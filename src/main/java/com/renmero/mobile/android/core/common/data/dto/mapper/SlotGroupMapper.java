/*
 * Maps an external address DTO to the domain ExternalAddress. It keeps the collection point id and
 * hands the nested address details to the injected SlotMapper.
 */
package com.renmero.mobile.android.core.common.data.dto.mapper;

import com.renmero.mobile.android.core.common.data.dto.ExternalAddressDto;
import com.renmero.mobile.android.core.common.domain.model.slot.ExternalAddress;
import javax.inject.Inject;

public final class SlotGroupMapper {
    public static final int UNSET = SlotMapper.UNSET;
    public final SlotMapper slotMapper;

    @Inject
    public SlotGroupMapper(SlotMapper slotMapper) {
        // getClass() acts as a null check, so a null SlotMapper fails with NullPointerException at
        // construction rather than on first mapping.
        slotMapper.getClass();
        this.slotMapper = slotMapper;
    }

    public final ExternalAddress toSlotGroup(ExternalAddressDto dto) {
        return new ExternalAddress(dto.getExternalCollectionPointId(), slotMapper.toSlot(dto.getAddressDetails()));
    }
}
