/*
 * Single shared instance that builds the optional BasketUpdateAnalyticsDto for both
 * BasketItemMapper and LineItemMapper from a change's addedByFunction and addedFromSection.
 */
package com.renmero.mobile.android.feature.basket.data.mapper;

import com.renmero.mobile.android.lib.basket.domain.model.BasketChange;
import com.renmero.mobile.core.basket.data.datasource.network.dto.BasketUpdateAnalyticsDto;

public final class ItemLimitMapper {
    public static final ItemLimitMapper INSTANCE = new ItemLimitMapper();

    // No limit is sent when neither quantity limit is set.
    public final BasketUpdateAnalyticsDto toLimitDto(BasketChange change) {
        // If only one of the two is set, the DTO is still built and carries null for the other.
        if (change.getAddedByFunction() == null && change.getAddedFromSection() == null) {
            return null;
        }
        return new BasketUpdateAnalyticsDto(change.getAddedByFunction(), change.getAddedFromSection());
    }
}
