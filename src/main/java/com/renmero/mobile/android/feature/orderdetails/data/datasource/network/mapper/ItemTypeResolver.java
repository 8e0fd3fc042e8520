package com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.order.details.data.model.GroupingItemDto;

/**
 * Types are tried in the order Product, StorageGroup, UseByDateGroup, SectionGroup. A StorageGroup
 * gives 1 from startIndex 0 or 1, but -2 from startIndex 2. startIndex 4 reaches default and gives
 * -2.
 */
public abstract class ItemTypeResolver {
    // Returns the index of the first matching item type at or after startIndex,
    // -1 for a null item and -2 when no type matches.
    public static int resolveItemType(Object item, int startIndex) {
        IndexChecks.checkIndex(startIndex, 5);
        if (item == null) {
            return -1;
        }
        // Cases fall through on purpose so that matching continues from startIndex.
        switch (startIndex) {
            case 0:
                if (item instanceof GroupingItemDto.ItemDto) {
                    return 0;
                }
            case 1:
                if (item instanceof GroupingItemDto.StorageGroupDto) {
                    return 1;
                }
            case 2:
                if (item instanceof GroupingItemDto.UseByDateGroupDto) {
                    return 2;
                }
            case 3:
                if (item instanceof GroupingItemDto.SellerGroupDto) {
                    return 3;
                }
                return -2;
            default:
                return -2;
        }
    }
}
