/*
 * Maps basket totals DTOs to Totals, with one method for light cart totals and one for full cart
 * totals.
 */
package com.renmero.mobile.android.lib.basket.data.mapper;

import com.renmero.mobile.android.core.common.domain.model.basket.Totals;
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartTotalsDto;
import com.renmero.mobile.core.basket.data.datasource.network.dto.LightCartTotalsDto;

public interface BasketItemMapper {
    Totals mapBasketItem(LightCartTotalsDto lightCartTotalsDto);

    Totals mapBasketPrice(CartTotalsDto cartTotalsDto);
}
