/*
 * Converts a BasketChange into a DraftBasketUpdateDto. Unlike BasketItemMapper, it passes the
 * delta as is, zero included, and sends no selection type; the limit and analytics parts are built
 * the same way.
 */
package com.renmero.mobile.android.feature.basket.data.mapper;

import com.renmero.mobile.android.core.common.analytics.AnalyticsMetadata;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.AnalyticsDtoMapper;
import com.renmero.mobile.android.lib.basket.domain.model.BasketChange;
import com.renmero.mobile.core.basket.data.datasource.network.dto.DraftBasketUpdateDto;
import javax.inject.Inject;

public final class LineItemMapper {
    @Inject
    public LineItemMapper() {
    }


    public final DraftBasketUpdateDto toLineItemDto(BasketChange change) {
        AnalyticsMetadata analyticsMetadata;
        // The analytics metadata is read once into a local so that the null check and the
        // conversion see the same value.
        return new DraftBasketUpdateDto(change.getProductId(), change.getDelta(), change.getFeatured(),
                ItemLimitMapper.INSTANCE.toLimitDto(change),
                (analyticsMetadata = change.getAnalyticsMetadata()) != null
                        ? AnalyticsDtoMapper.toNetworkDto(analyticsMetadata) : null);
    }
}
