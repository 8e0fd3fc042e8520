/*
 * Reads a date-keyed slot map from the repository and, when a date range is given, keeps only the
 * entries whose key lies inside it; the $default helper lets callers leave out the origin id and
 * the range.
 */
package com.renmero.mobile.android.feature.slot.domain;

import com.renmero.mobile.android.feature.slot.data.SlotRepository;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class SlotMapProvider {
    public static final int DEFAULT_VALUE = SlotRepository.MODULE_MASK;
    public final SlotRepository repository;

    public SlotMapProvider(SlotRepository slotDataRepository) {
        slotDataRepository.getClass();
        this.repository = slotDataRepository;
    }

    // Bits of the mask select which optional arguments fall back to null.
    public static Map mapSlotsWithDefaults$default(SlotMapProvider slotMapProvider, UUID uuid, String str, kotlin.ranges.ClosedRange range, int mask, Object obj) {
        // For example, mask 6 clears both str and range, and mask 4 clears only the range; bit
        // value 1 and obj are ignored.
        if ((mask & 2) != 0) {
            str = null;
        }
        if ((mask & 4) != 0) {
            range = null;
        }
        return slotMapProvider.filterSlotsByRange(uuid, str, range);
    }

    public final Map filterSlotsByRange(UUID uuid, String str, kotlin.ranges.ClosedRange range) {
        uuid.getClass();
        String originUuid = str;
        kotlin.ranges.ClosedRange timeRange = range;
        Map carrierId = this.repository.readSlots(uuid, originUuid);
        // With no range, the repository's own map is returned as it is, not a copy.
        if (timeRange == null) {
            return carrierId;
        }
        // LinkedHashMap keeps the repository map's iteration order for the kept entries.
        Map result = new LinkedHashMap();
        for (Map.Entry it : (Set<Map.Entry>) carrierId.entrySet()) {
            // Keys must be LocalDate for the cast; ClosedRange.contains includes both endpoints.
            if (timeRange.contains((LocalDate) it.getKey())) {
                result.put(it.getKey(), it.getValue());
            }
        }
        return result;
    }
}
