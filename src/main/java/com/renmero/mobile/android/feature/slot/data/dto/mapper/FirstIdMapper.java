package com.renmero.mobile.android.feature.slot.data.dto.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmero.mobile.android.feature.slot.data.dto.SlotBadgeNameDto;
import com.renmero.mobile.android.feature.slot.domain.model.SlotBadge;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FirstIdMapper {
    public static final int SLOT_BADGE_MAPPER_FLAGS = 0;

    /**
     * Only the first badge is used and any others are ignored. An empty list gives null.
     */
    @Nullable
    public final String mapFirstId(@NonNull List<SlotBadgeNameDto> badges) {
        SlotBadgeNameDto firstBadge = CollectionsKt.firstOrNull(badges);
        return firstBadge != null ? SlotBadge.wrap(firstBadge.getName()) : null;
    }
}
