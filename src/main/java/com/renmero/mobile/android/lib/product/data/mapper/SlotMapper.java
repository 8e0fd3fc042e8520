/*
 * Contract converting a network ItemPriceDto into the domain Price model.
 */
package com.renmero.mobile.android.lib.product.data.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.ItemPriceDto;
import com.renmero.mobile.android.core.common.domain.model.Price;

public interface SlotMapper {
    Price mapSlot(ItemPriceDto price);
}
