/*
 * Converts a network added-product DTO into a domain InstantShopItem by copying the retailer
 * product id and the quantity; no other DTO fields are read and nothing is validated.
 */
package com.renmero.mobile.android.feature.instantshop.data.datasource.network.mapper;

import com.renmero.mobile.android.feature.instantshop.data.datasource.network.dto.AddedInstantProductDto;
import com.renmero.mobile.android.lib.instantshop.domain.model.InstantShopItem;

public final class InstantShopDtoMapper {
    public static final int $stable = 0;

    /**
     * A null DTO fails with a NullPointerException at the first getter call.
     */
    public final InstantShopItem toDomain(AddedInstantProductDto addedInstantProductDto) {
        return new InstantShopItem(addedInstantProductDto.getRetailerProductId(), addedInstantProductDto.getQuantity());
    }
}
