/*
 * Converts one BasketChange into a BasketUpdateDto, mapping the selected flag to an item type and
 * attaching the optional limit part from ItemLimitMapper and the optional analytics part.
 */
package com.renmero.mobile.android.feature.basket.data.mapper;

import javax.inject.Inject;
import app.core.si;

import com.renmero.mobile.android.core.common.analytics.AnalyticsMetadata;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.AnalyticsDtoMapper;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.AnalyticsMetadataDto;
import com.renmero.mobile.android.lib.basket.domain.model.BasketChange;
import com.renmero.mobile.core.basket.data.datasource.network.dto.BasketItemType;
import com.renmero.mobile.core.basket.data.datasource.network.dto.BasketUpdateAnalyticsDto;
import com.renmero.mobile.core.basket.data.datasource.network.dto.BasketUpdateDto;

public final class BasketItemMapper {
    @Inject
    public BasketItemMapper() {
    }

    public final BasketUpdateDto toCartItemDto(BasketChange change) {
        String productId = change.getProductId();
        // getDelta must be non-null, because intValue unboxes it.
        Integer quantity = change.getDelta();
        int quantityValue = quantity.intValue();
        // A zero quantity is sent as absent.
        if (quantityValue == 0) {
            quantity = null;
        }
        boolean selected = change.getSelected();
        // A true selected flag gives SELECTED and false gives UNSELECTED.
        BasketItemType basketItemType;
        if (selected) {
            basketItemType = BasketItemType.SELECTED;
        } else {
            if (selected) {
                si.a();
                return null;
            }
            basketItemType = BasketItemType.UNSELECTED;
        }
        // The change's selection-change and featured flags fill the DTO's quantityChanged and
        // hasInventoryEntry slots as they stand.
        boolean quantityChanged = change.getSelectionChange();
        boolean hasInventoryEntry = change.getFeatured();
        // This is null when the change carries neither addedByFunction nor addedFromSection.
        BasketUpdateAnalyticsDto limit = ItemLimitMapper.INSTANCE.toLimitDto(change);
        AnalyticsMetadata analyticsMetadata = change.getAnalyticsMetadata();
        // Analytics metadata is converted only when present; otherwise the DTO gets null.
        AnalyticsMetadataDto analyticsMetadataDto = analyticsMetadata != null
                ? AnalyticsDtoMapper.toNetworkDto(analyticsMetadata) : null;
        return new BasketUpdateDto(productId, quantity, basketItemType, quantityChanged, hasInventoryEntry, limit,
                analyticsMetadataDto);
    }
}
