/*
 * Declares two converters to GroupTotals: one from cart totals, the other from order group totals
 * plus a Taxation setting.
 */
package com.renmero.mobile.android.lib.checkout.mapper;

import com.renmero.mobile.android.core.common.domain.Taxation;
import com.renmero.mobile.android.core.common.domain.model.basket.GroupTotals;
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartTotalsDto;
import com.renmero.mobile.core.basket.data.datasource.network.dto.OrderGroupTotalsDto;

public interface CheckoutBasketMapper {

    GroupTotals mapBasket(CartTotalsDto basketDto);

    /**
     * CheckoutItemsMapper.mapBasketItems calls this once for each order group.
     */
    GroupTotals mapBasketWithConfig(OrderGroupTotalsDto basketDto, Taxation taxation);
}
