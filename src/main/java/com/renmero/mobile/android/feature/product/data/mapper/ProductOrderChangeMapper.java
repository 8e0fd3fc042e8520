/*
 * Turns an unavailable-item network DTO into the domain UnavailableItem for order changes. The
 * product goes through the injected ProductItemMapper together with the caller's unavailability
 * periods. The reason string is parsed into UnavailableReason with a fallback, and the missing
 * amount and rejection message pass through as they are.
 */
package com.renmero.mobile.android.feature.product.data.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.UnavailableItemDto;
import com.renmero.mobile.android.core.common.domain.model.orderchanges.UnavailableItem;
import com.renmero.mobile.android.core.common.domain.model.orderchanges.UnavailableReason;
import com.renmero.mobile.android.lib.product.data.mapper.OrderChangesMapper;
import com.renmero.mobile.android.lib.product.data.mapper.ProductItemMapper;

import java.util.List;
import javax.inject.Inject;

public final class ProductOrderChangeMapper implements OrderChangesMapper {
    public final ProductItemMapper mapper;

    @Inject
    public ProductOrderChangeMapper(ProductItemMapper productItemMapper) {
        this.mapper = productItemMapper;
    }

    @Override
    public UnavailableItem map(UnavailableItemDto unavailableItemDto, List unavailabilityPeriods) {
        // Only the product and the periods reach mapItem; its other three inputs are passed as
        // null.
        return new UnavailableItem(this.mapper.mapItem(unavailableItemDto.getProduct(), null, unavailabilityPeriods, null, null), unavailableItemDto.getMissingAmount(), toChangeType(unavailableItemDto.getUnavailableReason()), unavailableItemDto.getRejectionMessage());
    }

    public final UnavailableReason toChangeType(String reason) {
        try {
            // valueOf needs the exact, case-sensitive constant name; any other text throws
            // IllegalArgumentException, which maps to UNKNOWN.
            return UnavailableReason.valueOf(reason);
        } catch (IllegalArgumentException e) {
            return UnavailableReason.UNKNOWN;
        }
    }
}
