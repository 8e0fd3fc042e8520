package com.renmero.mobile.android.lib.product.data.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.UnavailableItemDto;
import com.renmero.mobile.android.core.common.domain.model.orderchanges.UnavailableItem;

import java.util.List;

import kotlin.collections.CollectionsKt;


public interface OrderChangesMapper {
    /**
     * Builds an UnavailableItem from its DTO together with a campaigns list.
     */
    UnavailableItem map(UnavailableItemDto dto, List campaigns);

    // Fills in the default arguments selected by mask before delegating to map
    static UnavailableItem mapDefaults(OrderChangesMapper mapper, UnavailableItemDto dto, List campaigns, int mask, Object obj) {
        if (obj == null) {
            // dto is always passed through. Bit 2 replaces campaigns with CollectionsKt.emptyList().
            return mapper.map(dto, (mask & 2) != 0 ? CollectionsKt.emptyList() : campaigns);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: map");
    }
}
