/*
 * Returns the name of the first badge in a list, or null for an empty list, so that only one badge
 * reaches the domain slot.
 */
package com.renmero.mobile.android.feature.slot.data.dto.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmero.mobile.android.feature.slot.data.dto.SlotBadgeNameDto;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FirstIdMapper {
    public static final int SLOT_BADGE_MAPPER_FLAGS = 0;

    @Nullable
    public final String mapFirstId(@NonNull List<SlotBadgeNameDto> badges) {
        // firstOrNull returns null on an empty list, and this method then returns null rather than
        // throwing.
        SlotBadgeNameDto firstBadge = CollectionsKt.firstOrNull(badges);
        return firstBadge != null ? firstBadge.getName() /* SlotBadgeName value class: the String itself on the JVM */ : null;
    }
}
