/*
 * Maps a slot period DTO into a SlotPeriod. Id, type and dates are copied directly, and the
 * optional content is passed through SlotMetadataMapper.
 */
package com.renmero.mobile.android.feature.slot.data.dto.mapper;

import static java.util.Optional.ofNullable;

import androidx.annotation.NonNull;

import com.renmero.mobile.android.feature.slot.data.dto.SlotPeriodDto;
import com.renmero.mobile.android.feature.slot.domain.model.SlotPeriod;

public final class SlotDateMapper {
    public static final int DEFAULT_FLAGS = SlotMetadataMapper.VERSION;

    @NonNull
    public final SlotMetadataMapper restrictionMapper;

    public SlotDateMapper(@NonNull final SlotMetadataMapper restrictionMapper) {
        this.restrictionMapper = restrictionMapper;
    }

    @NonNull
    public final SlotPeriod toSlotDate(@NonNull final SlotPeriodDto dto) {
        // Content is mapped only when present; a null content gives a null last argument instead
        // of calling mapSlotInfo.
        return new SlotPeriod(dto.getId(),
            dto.getType(),
            dto.getFromDate(),
            dto.getToDate(),
            ofNullable(dto.getContent())
                .map(restrictionMapper::mapSlotInfo)
                .orElse(null));
    }
}
