package com.renmero.mobile.android.feature.slot.data.dto.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.UnavailableItemDto;
import com.renmero.mobile.android.core.common.domain.model.orderchanges.UnavailableItem;
import com.renmero.mobile.android.core.common.domain.model.orderchanges.UnavailableReason;
import com.renmero.mobile.android.lib.product.data.mapper.ProductItemMapper;
import com.renmero.mobile.android.lib.slot.mapper.UnavailableItemDtoMapper;

import kotlin.collections.CollectionsKt;
import javax.inject.Inject;

/**
 * Builds the domain UnavailableItem of a slot response from its DTO; the product goes through the
 * injected ProductItemMapper with no origin, promotions or campaign.
 */
public final class UnavailableItemDtoMapperImpl implements UnavailableItemDtoMapper {
    public final ProductItemMapper productItemMapper;

    @Inject
    public UnavailableItemDtoMapperImpl(ProductItemMapper productItemMapper) {
        this.productItemMapper = productItemMapper;
    }

    @Override
    public UnavailableItem mapUnavailableItem(UnavailableItemDto dto) {
        return new UnavailableItem(productItemMapper.mapItem(dto.getProduct(), null, CollectionsKt.emptyList(), null, null),
                dto.getMissingAmount(), toUnavailableReason(dto.getUnavailableReason()), dto.getRejectionMessage());
    }

    /** A reason that names no UnavailableReason constant exactly becomes UNKNOWN. */
    public static UnavailableReason toUnavailableReason(String reason) {
        try {
            return UnavailableReason.valueOf(reason);
        } catch (IllegalArgumentException e) {
            return UnavailableReason.UNKNOWN;
        }
    }
}
