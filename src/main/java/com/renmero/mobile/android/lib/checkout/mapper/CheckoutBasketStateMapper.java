package com.renmero.mobile.android.lib.checkout.mapper;

import com.renmero.mobile.core.basket.data.datasource.network.dto.ToggleablePromotionsDto;
import com.renmero.mobile.core.basket.domain.model.BasketItems;

public interface CheckoutBasketStateMapper {

    /**
     * Maps {@link ToggleablePromotionsDto} to {@link BasketItems}.
     * @param state that should be mapped to {@link BasketItems}
     * @return mapped {@link BasketItems}.
     */
    BasketItems mapCheckoutState(ToggleablePromotionsDto state);
}
